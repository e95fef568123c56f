/*
 * Bottom-anchored input dialog that shows a caller-supplied hint in a code field, opens the
 * keyboard on that field and hands the typed text to onConfirm when the done view is tapped.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig

class CouponDialog : BaseDialog(
    contentView = R.layout.dialog_bind_coupon,
    config = DialogConfig().apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.BOTTOM
        /**
         * A back press does not cancel the dialog, while a touch outside it does.
         */
        cancelable = false
        canceledOnTouchOutside = true
        dimAmount = 0.7f
    }) {

    var onConfirm: ((String) -> Unit)? = null

    var hint: String? = null

    override fun bindView(view: View) {
        // The hint is required: without it the dialog closes before any listener is set.
        if (hint == null) {
            dismiss()
            return
        }
        view.findViewById<EditText>(R.id.et_coupon_code).apply {
            hint = this@CouponDialog.hint
        }
        view.findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // The text is passed as typed, so an empty field yields an empty string; the callback
            // runs before dismissal.
            onConfirm?.invoke(view.findViewById<EditText>(R.id.et_coupon_code).text.toString())
            dismiss()
        }
        // Let the input field take focus and bring up the soft keyboard
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        view.findViewById<EditText>(R.id.et_coupon_code).requestFocus()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}

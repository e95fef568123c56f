/*
 * Shows a title, a message and up to two buttons. Their texts, visibility and confirm action come
 * from the public fields, which must be set before display because they are read only once, in
 * bindView.
 */
package app.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog

internal class ConfirmDialog : BaseDialog(contentView = R.layout.dialog_unlock) {

    var title :String? = null
    var message: String? = null
    /**
     * Runs before the dialog is dismissed; if left null, confirm only dismisses.
     */
    var onConfirm: (() -> Unit)? = null
    var confirmText = "确定"
    var cancelText = "取消"
    var showConfirm: Boolean = true
    var showCancel: Boolean = true


    override fun bindView(view: View) {
        // Both title and message are required; a missing one closes the dialog at once, before any
        // button is bound.
        if (message == null || title == null) {
            dismiss()
            return
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_title).text = title
        requireView().findViewById<TextView>(R.id.tv_dialog_msg).text = message
        requireView().findViewById<Button>(R.id.btn_dialog_confirm).text = confirmText
        requireView().findViewById<Button>(R.id.btn_dialog_cancle).text = cancelText
        requireView().findViewById<Button>(R.id.btn_dialog_confirm)
            .setOnClickListener { onConfirm?.invoke(); dismiss() }
        requireView().findViewById<Button>(R.id.btn_dialog_cancle).setOnClickListener { dismiss() }
        // A hidden button is GONE rather than invisible, so it takes no space in the layout.
        requireView().findViewById<Button>(R.id.btn_dialog_confirm).visibility =
            if (showConfirm) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.btn_dialog_cancle).visibility =
            if (showCancel) View.VISIBLE else View.GONE
    }

    companion object
}

// Click listener of dialog buttons: 1 = a ConfirmDialog button (runs its handler, then closes if asked), 2 = the confirm button of InputCodeDialog (hands over the typed code).
package com.brivaza.base.ui.activity

import android.view.View
import android.widget.EditText
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.dialog.InputCodeDialog

class DialogClickListener(
    private val which: Int,
    private val target: Any,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (which) {
            1 -> {
                val button = target as ConfirmDialog.ButtonInfo
                val dialog = owner as ConfirmDialog
                button.onClickHandler?.invoke()
                if (button.dismissOnClick) dialog.dismiss()
            }
            2 -> {
                val dialog = target as InputCodeDialog
                val view = owner as View
                val code = view.findViewById<EditText>(R.id.edit_code).text.toString()
                dialog.onConfirm?.invoke(code)
                dialog.dismiss()
            }
        }
    }
}

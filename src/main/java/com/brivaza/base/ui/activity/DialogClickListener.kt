// Click listener of dialog buttons: 1 = a ConfirmDialog button (runs its handler, then closes if asked).
package com.brivaza.base.ui.activity

import android.view.View
import com.brivaza.base.ui.dialogs.ConfirmDialog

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
        }
    }
}

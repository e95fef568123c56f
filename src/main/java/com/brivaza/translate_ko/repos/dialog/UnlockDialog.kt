/*
 * General title-and-message dialog. Callers set title, message and optional button texts before it
 * binds; bindView copies them into the views and routes confirm to ConfirmClickListener and cancel
 * to BackClickListener.
 */
package com.brivaza.translate_ko.repos.dialog

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.brivaza.base.ui.activity.BackClickListener
import com.brivaza.base.ui.dialogs.ConfirmClickListener
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog

class UnlockDialog : BaseDialog(R.layout.dialog_unlock,
    null
) {
    /** 标题和内容文字 */
    var title: String? = null
    var message: String? = null

    /** 确定按钮文字 */
    var confirmText: String = "确定"

    /** 取消按钮文字 */
    var cancelText: String = "取消"

    /** 是否显示确定按钮 */
    val showConfirm: Boolean = true
    /** 是否显示取消按钮 */
    val showCancel: Boolean = true

    /**
     * Confirm callback, null unless a caller sets it.
     */
    var onConfirm: (() -> Unit)? = null

    override fun bindView(view: View) {
        // Both texts are required; if either is null the dialog dismisses itself before wiring any
        // button.
        if (message == null || title == null) {
            dismiss()
            return
        }

        view.findViewById<TextView>(R.id.txt_unlock_title).text = title
        view.findViewById<TextView>(R.id.txt_message).text = message

        view.findViewById<Button>(R.id.btn_confirm).text = confirmText
        view.findViewById<Button>(R.id.btn_cancel).text = cancelText

        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmClickListener(6, this))
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener(BackClickListener(6, this))

        // Visibility follows the two flags. As declared, both are vals set to true, so both
        // buttons always show.
        view.findViewById<Button>(R.id.btn_confirm).visibility = if (showConfirm) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.btn_cancel).visibility = if (showCancel) View.VISIBLE else View.GONE
    }
}

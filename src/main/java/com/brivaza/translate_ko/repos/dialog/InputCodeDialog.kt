/*
 * Full-width input sheet anchored to the bottom for entering a code. bindView fills the hint,
 * hands the confirm click to DialogClickListener together with the root view, and forces focus and
 * the keyboard onto the EditText.
 */
package com.brivaza.translate_ko.repos.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.brivaza.base.ui.activity.DialogClickListener
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig

class InputCodeDialog : BaseDialog(R.layout.dialog_input_code,
    DialogConfig().apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        gravity = Gravity.BOTTOM
        cancelable = false
        canceledOnTouchOutside = true
        dimAmount = 0.7f
    })
{
    var onConfirm: ((code: String) -> Unit)? = null
    var hint: String? = null    //需要在initView()之前赋值，否则对话框直接关闭

    override fun bindView(view: View) {
        // The check runs in bindView: a null hint closes the dialog before any view is bound, so
        // callers set hint before showing.
        if (hint == null) {
            dismiss()
            return
        }
        view.findViewById<EditText>(R.id.edit_code).hint = hint
        view.findViewById<TextView>(R.id.btn_dialog_confirm)
            .setOnClickListener(DialogClickListener(2, this, view))
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or  //清除无法获得焦点属性
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)  //清除与输入法交互的屏蔽属性
            // Clearing the two flags lets the window take focus and talk to the IME. The visible
            // mode then shows the keyboard once the EditText below gets focus.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        view.findViewById<EditText>(R.id.edit_code).requestFocus()
    }
}

/*
 * Password dialog for teen mode that switches between set and verify modes based on the stored
 * password. A blank value selects set mode with a 4-character cap; anything else selects verify
 * mode with a 20-character cap, and the title text follows the same choice.
 */
package com.brivaza.translate_ko.repos.dialog

import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.brivaza.base.ui.activity.BackClickListener
import com.brivaza.base.ui.dialogs.ConfirmClickListener
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.utils.TeenUtils
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig
import com.brivaza.base.utils.ScreenUtils

/**
 * 青少年保护模式的“设置密码”/“验证密码”窗口。
 */
class TeenPswDialog() : BaseDialog(R.layout.dialog_teen_password,
        DialogConfig().apply {
            width = (ScreenUtils.screenWidth(App.context) * 0.9).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            cancelable = true
            dimAmount = 0.3f
        }) {
    // Callbacks for the outcome and for cancel; both stay null unless a caller assigns them.
    var onResult: ((result: Boolean) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.txt_psw_confirm).setOnClickListener(ConfirmClickListener(5, this))
        view.findViewById<TextView>(R.id.txt_psw_cancel).setOnClickListener(BackClickListener(5, this))

        //未设置过密码时最多输入4位，否则最多20位
        val pwd = TeenUtils.getTeenPassword()
        val isNeverSet = pwd.isBlank()
        // Assigning filters replaces any length limit from the layout. For example, a stored
        // "1234" gives a 20 cap, and a whitespace-only value gives a 4 cap.
        view.findViewById<EditText>(R.id.edit_psw).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(if(isNeverSet) 4 else 20))

        val text = if(isNeverSet) "请设置密码" else "请验证密码"
        view.findViewById<TextView>(R.id.txt_psw_title).text = text

    }
}

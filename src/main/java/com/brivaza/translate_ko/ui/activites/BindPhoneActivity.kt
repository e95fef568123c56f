/*
 * Lets a logged-in user bind a phone number using a verification code and a password. initView
 * exits for logged-out users, then connects VerifyCodeVm to its container and observes
 * bindVm.bindResult. A click on the bind button runs local checks. A failed check posts a failed
 * Rest to bindResult; otherwise the bind is launched. Local errors and server results therefore
 * reach the same observer, which shows a toast and finishes only on success.
 */
package com.brivaza.translate_ko.ui.activites

import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.vms.VerifyCodeVm
import com.drarorix.base.common.Rest
import kotlinx.android.synthetic.main.activity_bind_phone.*
import kotlinx.coroutines.launch

class BindPhoneActivity : KorActivity() {

    private val verifyCodeVm: VerifyCodeVm by viewModels()
    private val bindVm: BindPhoneVm by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_bind_phone


    override fun initView() {
        // This check runs before any ViewModel is wired, so nothing is bound for a logged-out
        // user.
        if (!UserManager.isLoggedIn()) {
            finish()
            return
        }

        // The phone number is passed as a lambda, so its current text is read when a code is
        // requested.
        verifyCodeVm.bind(this, findViewById(R.id.fm_verify_code_container), VerifyCodeVm.VerifyType.BIND) {
            et_phone.text.toString()
        }

        bindVm.init(this)

        btn_bind.setOnClickListener {
            clickBind()
        }

        // Receives both local validation failures and bind results.
        bindVm.bindResult.observe(this) {
            if (it.isSuccess()) {
                Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Checks run in this order: passwords match, phone, code, then password length, and only the
     * first failure is reported. For example, a 10-digit phone such as 1380013800 is rejected even
     * if the code and password are valid. Accepted passwords are 6 to 15 characters long,
     * inclusive.
     */
    private fun clickBind() {
        val password = et_password.text.toString()
        if (password != et_password_confrim.text.toString()) {
            Toast.makeText(this, "两次密码不相同", Toast.LENGTH_SHORT).show()
            return
        }
        val phone = et_phone.text.toString()
        val code = et_verify_code.text.toString()
        // matches needs the whole string to be exactly 11 digits, so spaces or a leading + fail.
        if (!Regex("\\d{11}").matches(phone)) {
            bindVm.bindResult.value = Rest.fail(msg = "手机号长度不符合要求")
        } else if (code.length < 4) {
            bindVm.bindResult.value = Rest.fail(msg = "验证码不符合规则")
        } else if (password.length < 6) {
            bindVm.bindResult.value = Rest.fail(msg = "密码过短")
        } else if (password.length > 15) {
            bindVm.bindResult.value = Rest.fail(msg = "密码不能超过 15位")
        } else {
            // Loading is shown before the bind starts. The bind runs in viewModelScope, so it
            // outlives a configuration change.
            bindVm.showLoading()
            bindVm.viewModelScope.launch {
                bindVm.bind(phone, code, password)
            }
        }
    }
}

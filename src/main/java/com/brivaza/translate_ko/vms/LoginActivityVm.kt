/*
 * Login screen state that checks the phone and the password or code on the device. It reports bad
 * input through loginResult without any network call. Valid input shows the loading dialog and
 * sends the request in viewModelScope. On success the user data is stored before the result is
 * published, and then the loading state is reset.
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class LoginActivityVm : LoadingVm() {


    // 登录结果，成功时包含用户信息
    val loginResult = MutableLiveData<Rest<UserDataResp>>()

    // 是否同意协议
    val agreed = MutableLiveData(false)

    // 是否使用验证码登录(false: 密码登录)
    val byVerifyCode = MutableLiveData(false)
    // 发起密码登录
    fun loginByPassword(phone: String, pw: String) {
        // For example, the five-character "abc12" fails here, so no request is sent.
        if (pw.length < 6) {
            loginResult.value = Rest.fail(msg = "密码长度不能小于6")
            return
        }
        // The phone must be exactly 11 characters; the password is checked first, so its message
        // wins when both are wrong.
        if (phone.length != 11) {
            loginResult.value = Rest.fail(msg = "手机号长度不符合要求")
            return
        }
        showLoading()

        viewModelScope.launch {
            val result = KoAppNetRepo.loginByPassword(phone, pw)
            // User data is stored before loginResult changes, so observers already see the
            // logged-in user; a success is taken to carry a non-null value.
            if (result.isSuccess()) UserManager.applyUserData(result.value!!)
            loginResult.value = result
            // Posting null gives IDEL, which hides the dialog whether the login worked or not.
            postLoadState(null)
        }
    }

    // 发起验证码登录
    fun loginByVerifiyCode(phone: String, code: String) {
        // Any code of at least 4 characters passes this check; only the server decides whether it
        // is correct.
        if (code.length < 4) {
            loginResult.value = Rest.fail(msg = "验证码错误")
            return
        }
        if (phone.length != 11) {
            loginResult.value = Rest.fail(msg = "手机号长度不符合要求")
            return
        }
        showLoading()

        viewModelScope.launch {
            val result = KoAppNetRepo.loginByVerify(phone, code)
            if (result.isSuccess()) UserManager.applyUserData(result.value!!)
            loginResult.value = result
            postLoadState(null)
        }
    }
}

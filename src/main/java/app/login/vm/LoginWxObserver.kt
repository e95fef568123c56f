/*
 * Turns one WeChat code result into a login attempt. A failed code is posted straight to
 * userLiveData. A successful code sets loading and launches loginWx in the view model's scope.
 * After either path, the observer clears the shared code LiveData and detaches itself, so each
 * registration handles one delivery.
 */
package app.login.vm

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class LoginWxObserver(private val viewModel: LoginViewModel): Observer<Rest<String?>?> {
    override fun onChanged(rest: Rest<String?>?) {
        if (rest == null) return
        if (!rest.isSuccess()) {
            viewModel.userLiveData.value = Rest.fail(msg = rest.msg)
        } else {
            // A success result is expected to carry a code; a null value here throws.
            val code = rest.value!!
            viewModel.loadingLiveData.value = true
            // The launch is tied to viewModelScope, so clearing the view model cancels the login
            // request.
            viewModel.viewModelScope.launch {
                loginWx(code, viewModel)
            }
        }
        // Clearing the value keeps a newly attached observer from receiving this old code again.
        LoginViewModel.wxCodeLiveData.value = null
        LoginViewModel.wxCodeLiveData.removeObserver(this)
    }
}

/**
 * Logs in with the WeChat code. The user is stored before the result is posted, and loading ends
 * on both paths.
 */
private suspend fun loginWx(code: String, viewModel: LoginViewModel) {
    val loadRest = KoAppNetRepo.loginByWx(code)
    if (!loadRest.success) {
        viewModel.userLiveData.value = Rest.fail(msg = "微信登录失败")
    } else {
        UserManager.applyUserData(loadRest.value!!)
        viewModel.userLiveData.value = Rest.success(loadRest.value)
    }
    viewModel.loadingLiveData.value = false
}

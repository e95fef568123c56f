/*
 * Runs the Wx login. A code arrives in the shared companion LiveData, and StartLogWxObserver
 * passes it to loginWx. That method calls the network repo, applies the user data and publishes a
 * Rest result, while the loading flag brackets the request.
 */
package com.brivaza.translate_ko.repos.sso

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class LoginVm : ViewModel() {
    val loading = MutableLiveData<Boolean>(false)
    val loginResult = MutableLiveData<Rest<UserDataResp>>()

    companion object {
        // This lives in the companion, so it outlives any single LoginVm and keeps its last value
        // for new observers.
        val wxCodeResult = MutableLiveData<Rest<String>>()
    }

    fun loginWx(code: String) {
        loading.value = true
        viewModelScope.launch {
            val loadRest = KoAppNetRepo.loginByWx(code)
            // On failure the repo's message is replaced by a fixed one, and loading is reset on
            // both paths.
            if (!loadRest.success) {
                loginResult.value = Rest.fail(msg = "微信登录失败")
                loading.value = false
                return@launch
            }
            // User data is applied before loginResult fires, so success observers see UserManager
            // already updated.
            UserManager.applyUserData(loadRest.value!!)
            loginResult.value = Rest.success(loadRest.value!!)
            loading.value = false
        }
    }

    class StartLogWxObserver(private val vm: LoginVm) : Observer<Rest<String>> {
        override fun onChanged(rest: Rest<String>?) {

            rest?.let {
                if (!it.isSuccess()) {
                    vm.loginResult.value = Rest.fail(msg = it.msg)
                } else {
                    vm.loginWx(it.value!!)
                }
                //一个rest 只处理一次
                wxCodeResult.value = null
                wxCodeResult.removeObserver(this)
            }
        }

    }
}

/*
 * Account deletion and logout for the current user. Both do nothing when no one is logged in, show
 * the loading dialog, then call the network repo in viewModelScope. Deletion shows a toast on
 * failure and posts true to deleteResult only on success. Logout switches the user to guest unless
 * the call was cancelled.
 */
package com.brivaza.translate_ko.vms

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LogoutVm : LoadingVm() {

    // 注销帐号结果
    val deleteResult = MutableLiveData<Boolean>()
    fun deleteUser() {
        if (!UserManager.isLoggedIn()) return
        showLoading()

        viewModelScope.launch {
            // The request text carries the current user's id.
            val result =
                KoAppNetRepo.deleteAccount("注销帐号:${UserManager.getUserAsset().id}", "")
            // Any failure stops here, so deletion is reported only on success.
            if (!result.isSuccess()) {
                Toast.makeText(App.appContext, result.msg, Toast.LENGTH_SHORT).show()
                postLoadState(null)
                return@launch
            }
            // Keeps the loading dialog up for another 1.5 s before the deletion is reported.
            delay(1500)
            deleteResult.postValue(true)
            postLoadState(null)
        }
    }


    fun logout() {
        if (!UserManager.isLoggedIn()) return
        showLoading()

        viewModelScope.launch {
            val result = KoAppNetRepo.logout()
            // Only a cancelled failure stops here. Other failures still reach resetToGuest, so the
            // local session is cleared even if the server call failed.
            if (!result.isSuccess() && result.isCancle()) {
                Toast.makeText(App.appContext, "已取消", Toast.LENGTH_SHORT).show()
                return@launch
            }
            UserManager.resetToGuest()
            postLoadState(null)
        }
    }
}

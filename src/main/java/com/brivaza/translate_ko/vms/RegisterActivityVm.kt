/*
 * Validates a RegisterInfo, then registers it through KoAppNetRepo in viewModelScope. On success
 * it stores the returned user data in UserManager, and it publishes every network outcome, success
 * or failure, through registerResult.
 */
package com.brivaza.translate_ko.vms

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.RegisterInfo
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class RegisterActivityVm  : LoadingVm() {

    val registerResult = MutableLiveData<Rest<UserDataResp>>()

    fun register(info: RegisterInfo) {
        val valid = info.valid()
        // An invalid form shows its message as a toast and returns before any loading state or
        // network call starts.
        if(!valid.isSuccess()){
            Toast.makeText(App.applicationContext(), valid.msg, Toast.LENGTH_SHORT).show()
            return
        }

        showLoading()
        viewModelScope.launch {
            val result = KoAppNetRepo.register(info)
            if(result.isSuccess()){
                // The user data is applied before registerResult changes, so observers already see
                // the registered user.
                UserManager.applyUserData(result.value!!)
            }
            registerResult.value = result
            postLoadState(null)
        }
    }

}

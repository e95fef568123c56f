package com.brivaza.translate_ko.ui.activites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserInfo
import com.brivaza.translate_ko.vms.LoadingVm
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class BindPhoneVm : LoadingVm() {

    val bindResult = MutableLiveData<Rest<UserInfo>>()

    fun bind(phone: String?, code: String, password: String?) {
        viewModelScope.launch {
            val rest = KoAppNetRepo.bind(phone, code, password)
            if (rest.isSuccess) {
                // User info is stored before bindResult changes, so observers reacting to success
                // can read the saved user.
                UserManager.saveUserInfo(rest.value!!)
            }
            // Loading state is cleared on both success and failure.
            postLoadState(null)
            bindResult.value = rest
        }
    }

}

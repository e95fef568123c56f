/*
 * Binds a phone number to the signed-in account. bind runs the request on the view-model scope and
 * stores the returned user in UserManager on success. It then posts a null load state and sets
 * bindResult. init ties loadingState to the activity's loading dialog, so call it before bind.
 */
package com.brivaza.translate_ko.ui.activites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserInfo
import com.brivaza.translate_ko.vms.LoadingVm
import com.drarorix.base.ui.BaseActivity
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class BindPhoneVm : LoadingVm() {

    val bindResult = MutableLiveData<Rest<UserInfo>>()

    /**
     * Shows the activity's loading dialog while a bind request runs.
     */
    fun init(activity: BaseActivity) {
        loadingState.observe(activity) {
            if (it.loading()) activity.showLoading(null, false) else activity.hideLoading()
        }
    }

    fun bind(phone: String, code: String, password: String) {
        viewModelScope.launch {
            val rest = KoAppNetRepo.bindPhone(phone, code, password)
            if (rest.isSuccess()) {
                // A successful Rest is expected to carry a value here; the !! fails otherwise.
                UserManager.setUserInfo(rest.value!!)
            }
            postLoadState(null)
            // Assigned after the user is stored, so observers of bindResult already see the
            // updated UserManager.
            bindResult.value = rest
        }
    }

}

/*
 * Redeems a coupon code. It shows the loading state, calls the repository, and publishes either
 * the failure's metadata or the resulting orders through useResult. Both paths end by calling
 * postLoadState(null).
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.repos.sso.model.UserAssetData
import com.drarorix.base.common.Rest
import kotlinx.coroutines.launch

class CouponsVm : LoadingVm() {
    val useResult = MutableLiveData<Rest<Orders>>()
    fun useCoupon(code: String) {
        showLoading()
        viewModelScope.launch {
            var urRest = KoAppNetRepo.useCounpons(code)
            if (!urRest.isSuccess()) {
                // Re-wraps the failed result's metadata as a Rest of Orders so observers see the
                // error without a value.
                useResult.value = Rest.copyMeta(urRest)
                postLoadState(null)
            } else {
                // Refreshes the cached user before publishing the result, so observers reacting to
                // useResult already see the updated assets.
                UserManager.setUser(UserAsset.fromResp(urRest.value!!.user))
                useResult.value = Rest.success(urRest.value!!.data)
                postLoadState(null)
            }
        }
    }
}

/*
 * Loads the currency VIP plan list from KoAppNetRepo on the view-model scope. On success it
 * publishes the list through vipList; on failure it toasts the returned message. Either way, a
 * null load state is posted afterwards.
 */
package com.brivaza.translate_ko.ui.activites

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.model.VipBean
import com.brivaza.translate_ko.vms.LoadingVm
import kotlinx.coroutines.launch

class CurrencyVipVm : LoadingVm() {

    val vipList = MutableLiveData<List<VipBean>>()

    fun load() {
        viewModelScope.launch {
            val rest = KoAppNetRepo.getCurrencyVipList()
            if (rest.isSuccess()) {
                vipList.value = rest.value!!
            } else Toast.makeText(App.context, rest.msg, Toast.LENGTH_SHORT).show()
            postLoadState(null)
        }
    }


}

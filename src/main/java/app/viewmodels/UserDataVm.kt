/*
 * Adds a Rest-wrapped UserDataResp LiveData to LoadViewModel; its onCleared override adds no
 * cleanup.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.drarorix.base.common.Rest

class UserDataVm : LoadViewModel() {
    val userData = MutableLiveData<Rest<UserDataResp>>()//用户信息

    override fun onCleared() {

    }
}

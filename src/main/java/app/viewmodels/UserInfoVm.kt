/*
 * Adds Rest-wrapped user data and a loggedIn flag, which starts false, to LoadViewModel; onCleared
 * adds no cleanup.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.drarorix.base.common.Rest

class UserInfoVm : LoadViewModel() {
    val userData = MutableLiveData<Rest<UserDataResp>>()//用户信息
    val loggedIn=MutableLiveData(false)//是否登录了

    override fun onCleared() {

    }
}

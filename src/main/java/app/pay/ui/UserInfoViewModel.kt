/*
 * Adds a LiveData with the latest Rest-wrapped UserInfo to LoadViewModel. It has no value until
 * one is set.
 */
package app.pay.ui

import androidx.lifecycle.MutableLiveData
import app.viewmodels.LoadViewModel
import com.brivaza.translate_ko.repos.sso.model.UserInfo
import com.drarorix.base.common.Rest

class UserInfoViewModel : LoadViewModel() {
    val userInfo = MutableLiveData<Rest<UserInfo>>()
}

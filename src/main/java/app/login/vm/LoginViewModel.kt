/*
 * Holds the login screen's state: a loading flag that starts false, the login result, and a WeChat
 * code holder.
 */
package app.login.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.translate_ko.repos.sso.model.UserDataResp
import com.drarorix.base.common.Rest

class LoginViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData(false)
    val userLiveData = MutableLiveData<Rest<UserDataResp?>>()

    companion object {
        // This sits in the companion, so every LoginViewModel instance and every outside writer
        // share this one LiveData.
        val wxCodeLiveData: MutableLiveData<Rest<String?>?> = MutableLiveData()
    }
}

/*
 * Closes the login screen once the emitted UserAsset reports a logged-in user. Emissions for a
 * logged-out user are ignored.
 */
package app.pay.ui

import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.LoginActivity
import androidx.lifecycle.Observer
import app.util.JsonUtils
import com.brivaza.base.utils.log

class LoginSuccessObserver<T>(val activity: LoginActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val userAsset = o as UserAsset
        if (userAsset.isLogin) {
            // The asset is logged as JSON before finish, so the entry is written on every
            // successful login.
            activity.log(JsonUtils.toJson(userAsset))
            activity.finish()
        }
    }
}

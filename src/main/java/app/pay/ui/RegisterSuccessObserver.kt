/*
 * Closes the registration screen when the emitted UserAsset reports a logged-in user. Other
 * emissions leave it open.
 */
package app.pay.ui

import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.RegisterActivity
import androidx.lifecycle.Observer

class RegisterSuccessObserver<T>(val activity: RegisterActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val userAsset = o as UserAsset
        if (userAsset.isLogin) {
            activity.finish()
        }
    }
}

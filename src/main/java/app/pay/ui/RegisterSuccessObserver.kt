package app.pay.ui

import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.RegisterActivity
import app.lifecycle.s

class RegisterSuccessObserver<T>(val activity: RegisterActivity) : s<T> {
    override fun a(o: T) {
        val userAsset = o as UserAsset
        // A not-logged-in asset leaves the screen open.
        if (userAsset.isLogin()) {
            activity.finish()
        }
    }
}

package app.pay.ui

import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.LoginActivity
import app.lifecycle.s
import app.util.JsonUtils
import f.a0.t

class LoginSuccessObserver<T>(val activity: LoginActivity) : s<T> {
    override fun a(o: T) {
        val userAsset = o as UserAsset
        // A not-logged-in asset is ignored and the screen stays open.
        if (userAsset.isLogin()) {
            // The asset is passed on as JSON before the activity finishes.
            t.M2(activity, JsonUtils.toJson(userAsset))
            activity.finish()
        }
    }
}

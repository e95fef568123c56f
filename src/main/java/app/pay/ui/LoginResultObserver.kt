package app.pay.ui

import android.widget.Toast
import com.brivaza.translate_ko.ui.activites.LoginActivity
import com.drarorix.base.common.Rest
import app.lifecycle.s

class LoginResultObserver<T>(val activity: LoginActivity) : s<T> {
    override fun a(o: T) {
        o as Rest<*>
        // Success shows nothing here.
        if (!o.isSuccess) Toast.makeText(activity, o.msg, Toast.LENGTH_SHORT).show()
    }
}

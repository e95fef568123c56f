package app.pay.ui

import android.widget.Toast
import com.brivaza.translate_ko.ui.activites.RegisterActivity
import com.drarorix.base.common.Rest
import app.lifecycle.s

class RegisterErrorObserver<T>(val activity: RegisterActivity) : s<T> {
    override fun a(o: T) {
        val rest = o as Rest<*>
        // Success shows nothing here.
        if (!rest.isSuccess) Toast.makeText(activity, rest.msg, Toast.LENGTH_SHORT).show()
    }
}

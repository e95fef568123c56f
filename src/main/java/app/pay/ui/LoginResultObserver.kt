/*
 * Shows the message of an unsuccessful Rest result as a short toast on the login screen.
 * Successful results cause nothing here.
 */
package app.pay.ui

import android.widget.Toast
import com.brivaza.translate_ko.ui.activites.LoginActivity
import com.drarorix.base.common.Rest
import androidx.lifecycle.Observer

class LoginResultObserver<T>(val activity: LoginActivity) : Observer<T> {
    override fun onChanged(o: T) {
        o as Rest<*>
        if (!o.isSuccess()) Toast.makeText(activity, o.msg, Toast.LENGTH_SHORT).show()
    }
}

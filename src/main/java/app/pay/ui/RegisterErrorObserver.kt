/*
 * Shows the message of an unsuccessful Rest result as a short toast on the registration screen.
 * Successful results have no effect here.
 */
package app.pay.ui

import android.widget.Toast
import com.brivaza.translate_ko.ui.activites.RegisterActivity
import com.drarorix.base.common.Rest
import androidx.lifecycle.Observer

class RegisterErrorObserver<T>(val activity: RegisterActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val rest = o as Rest<*>
        if (!rest.isSuccess()) Toast.makeText(activity, rest.msg, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Switches the login screen between two modes on each Boolean emission. True shows the
 * verification-code frame and hides the password field. False does the reverse. The toggle text
 * always changes to its other label, so both views and the text stay consistent with the flag.
 */
package app.pay.ui

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.brivaza.translate_ko.ui.activites.LoginActivity
import androidx.lifecycle.Observer
import app.config.ViewIds

class LoginModeObserver<T>(val activity: LoginActivity) : Observer<T> {
    override fun onChanged(o: T) {
        // A null emission throws at this cast, because Boolean is non-null.
        if (o as Boolean) {
            activity.findViewById<FrameLayout>(ViewIds.fl_verify_code).visibility = View.VISIBLE
            activity.findViewById<EditText>(ViewIds.et_password).visibility = View.GONE
            activity.findViewById<TextView>(ViewIds.tv_login_by_verify_code).text = "账号密码登录"
        } else {
            activity.findViewById<FrameLayout>(ViewIds.fl_verify_code).visibility = View.GONE
            activity.findViewById<EditText>(ViewIds.et_password).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_login_by_verify_code).text = "验证码登录"

        }

    }
}

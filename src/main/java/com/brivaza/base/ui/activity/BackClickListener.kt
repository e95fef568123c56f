// Click listener of the "back"/"cancel" views (a merged listener class: `which` tells the callers apart); by default it closes its owner.
package com.brivaza.base.ui.activity

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.translate_ko.repos.dialog.ExitAppDialog
import com.brivaza.translate_ko.repos.dialog.LoginSelectDialog
import com.brivaza.translate_ko.repos.dialog.MinorAgreeDialog
import com.brivaza.translate_ko.repos.dialog.TeenPswDialog
import com.brivaza.translate_ko.ui.fragments.WxLoginFragment

class BackClickListener(private val which: Int, private val owner: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (which) {
            // BaseActivity's top-bar back button
            1 -> (owner as Activity).onBackPressed()
            // ExitAppDialog "keep using": closes without exiting
            2 -> (owner as ExitAppDialog).apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            // LoginSelectDialog WeChat button: starts the WeChat login
            3 -> (owner as LoginSelectDialog).childFragmentManager.beginTransaction()
                .add(WxLoginFragment(), "login_wx")
                .commit()
            // MinorAgreeDialog "open teen mode": closes unless the action handled it
            4 -> (owner as MinorAgreeDialog).apply {
                if (!actionClick(true)) dismiss()
            }
            // TeenPswDialog cancel
            5 -> (owner as TeenPswDialog).apply {
                onCancel?.invoke()
                dismiss()
            }
            else -> when (owner) {
                is DialogFragment -> owner.dismiss()
                is BaseFragment -> owner.closeSelf(false)
                is Fragment -> owner.parentFragmentManager.popBackStack()
                is Activity -> owner.finish()
            }
        }
    }
}

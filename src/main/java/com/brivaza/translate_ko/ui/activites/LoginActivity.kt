/*
 * Runs the login screen, which offers password login, verification-code login and a WeChat login
 * fragment. `initView` wires the clicks and binds `VerifyCodeVm` to the code container. It also
 * sets observers that keep the layout in step with `LoginActivityVm`. On each login click, the
 * phone and the password or code are read from the fields and passed to `LoginActivityVm`. Results
 * come back as toasts, and any logged-in user from `UserManager` closes the activity.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import ui.base.StatusBarStyle
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.fragments.WxLoginFragment
import com.brivaza.translate_ko.vms.LoginActivityVm
import com.brivaza.translate_ko.vms.VerifyCodeVm
import com.drarorix.base.utils.startActivityWithData

class LoginActivity : KorActivity() {
    private val loginViewModel: LoginActivityVm by viewModels()
    private val verifyCodeViewModel: VerifyCodeVm by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.Styles.TRANS_LIGHT_NO_PADDING
    }

    override fun initView() {
        findViewById<ImageView>(R.id.btn_login_wx).setOnClickListener(::showWxLoginFragment)
        findViewById<Button>(R.id.btn_login).setOnClickListener(::onLoginClick)
        findViewById<TextView>(R.id.tv_register).setOnClickListener(::openRegister)
        findViewById<TextView>(R.id.tv_login_by_verify_code).setOnClickListener(
            ::toggleVerifyCodeLogin
        )

        val flContainer: FrameLayout = findViewById(R.id.fm_verify_code_container)
        // The lambda reads the phone field each time it runs, so the code component gets the
        // number typed by then, not the text at bind time.
        verifyCodeViewModel.bind(this, flContainer, VerifyCodeVm.VerifyType.LOGIN) {
            findViewById<EditText>(R.id.et_phone).text.toString()
        }

        loginViewModel.loadingState.observe(this) { if (it.loading()) showLoading(null, false) else hideLoading() }
        loginViewModel.byVerifyCode.observe(this) { byVerifyCode ->
            // Switches between the password field and the verification code input
            val useCode = byVerifyCode == true
            findViewById<EditText>(R.id.et_password).visibility =
                if (useCode) View.GONE else View.VISIBLE
            flContainer.visibility = if (useCode) View.VISIBLE else View.GONE
        }
        // Every emitted result shows its message, whether login succeeded or failed.
        loginViewModel.loginResult.observe(this) { rest ->
            Toast.makeText(this, rest.msg, Toast.LENGTH_SHORT).show()
        }
        // Any logged-in user closes the screen, including one already held when observing starts,
        // so a signed-in user never stays here.
        UserManager.userAssetLiveData.observe(this) { user ->
            if (user != null && user.isLogin) {
                finish()
            }
        }
    }

    private fun showWxLoginFragment(view: View) {
        // Added by tag only, with no container view, so the fragment is not placed inside this
        // layout.
        supportFragmentManager.beginTransaction()
            .add(WxLoginFragment(), "login_wx")
            .commit()
    }

    private fun onLoginClick(view: View) {
        // The mode is read at click time with the same rule, so null means password login.
        if (loginViewModel.byVerifyCode.value == true) {
            loginViewModel.loginByVerifiyCode(
                findViewById<EditText>(R.id.et_phone).text.toString(),
                findViewById<EditText>(R.id.et_verify_code).text.toString()
            )
        } else {
            loginViewModel.loginByPassword(
                findViewById<EditText>(R.id.et_phone).text.toString(),
                findViewById<EditText>(R.id.et_password).text.toString()
            )
        }
    }

    private fun openRegister(view: View) {
        startActivityWithData(RegisterActivity::class.java)
    }

    /**
     * With a null value, a first tap sets false and stays in password mode; after that, each tap
     * flips false to true or true to false.
     */
    private fun toggleVerifyCodeLogin(view: View) {
        // Enables code login only when the current value is explicitly false
        loginViewModel.byVerifyCode.value = loginViewModel.byVerifyCode.value == false
    }
}

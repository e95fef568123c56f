package com.brivaza.translate_ko.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.LoginActivity
import com.brivaza.translate_ko.ui.fragments.WxLoginFragment
import com.drarorix.base.ui.BaseDialog
import f.a0.t
import modules.app.translate.repos.login.LoginViewModel
import ui.base.DialogConfig

class LoginSelectDialog : BaseDialog(
    R.layout.diloag_select_login,
    DialogConfig().apply {
        width = (t.P1(App.getContext()) * 0.9).toInt()
        // wrap content
        height = -2
        // centered
        gravity = 17
        enabled = true
        cancelOnTouchOutside = true
        dimAmount = 0.7f
    }
) {
    private val loginViewModel by viewModels<LoginViewModel>()

    private fun onWxLoginClick(view: View) {
        childFragmentManager.beginTransaction()
            .add(WxLoginFragment(), "login_wx")
            .commit()
    }

    private fun onPhoneLoginClick(view: View) {
        val activity = requireActivity()
        t.X2(activity, LoginActivity::class.java)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun initView(view: View) {
        requireView().findViewById<Button>(R.id.btn_login_by_wx).setOnClickListener { onWxLoginClick(it) }
        requireView().findViewById<Button>(R.id.btn_login_phone).setOnClickListener { onPhoneLoginClick(it) }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(it) }

        loginViewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                t.H3(this@LoginSelectDialog)
            } else {
                loadingDialog.hide()
            }
        })

        UserManager.userAsset.observe(viewLifecycleOwner, Observer<UserAsset> {
            if (it.isLogin) {
                dismiss()
            }
        })
    }
}

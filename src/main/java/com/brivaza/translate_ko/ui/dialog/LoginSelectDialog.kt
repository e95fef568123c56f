/*
 * A centred, cancellable dialog that offers Wx or phone login. Phone login opens LoginActivity and
 * closes the dialog at once. Wx login adds WxLoginFragment as a child and leaves the dialog open
 * until UserManager reports a logged-in user. While the dialog is open, it shows or hides a
 * loading indicator to match the login view model's loading flag.
 */
package com.brivaza.translate_ko.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.brivaza.translate_ko.repos.sso.LoginVm as LoginViewModel
import com.drarorix.base.utils.startActivityWithData
import ui.base.DialogConfig

class LoginSelectDialog : BaseDialog(
    R.layout.diloag_select_login,
    DialogConfig().apply {
        /**
         * The width is fixed when the dialog is constructed: a screen 1080 px wide gives 972 px.
         */
        width = (App.getContext().resources.displayMetrics.widthPixels * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
        cancelable = true
        canceledOnTouchOutside = true
        dimAmount = 0.7f
    }
) {
    private val loginViewModel by viewModels<LoginViewModel>()

    // The fragment is added with no container, tagged "login_wx", and the dialog stays up so the
    // user-asset observer can close it.
    private fun onWxLoginClick(view: View) {
        childFragmentManager.beginTransaction()
            .add(WxLoginFragment(), "login_wx")
            .commit()
    }

    private fun onPhoneLoginClick(view: View) {
        val activity = requireActivity()
        activity.startActivityWithData(LoginActivity::class.java)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun bindView(view: View) {
        requireView().findViewById<Button>(R.id.btn_login_by_wx).setOnClickListener { onWxLoginClick(it) }
        requireView().findViewById<Button>(R.id.btn_login_phone).setOnClickListener { onPhoneLoginClick(it) }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(it) }

        loginViewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // LiveData replays its current value, so a user who is already logged in when the view
        // binds dismisses the dialog straight away.
        UserManager.userAssetLiveData.observe(viewLifecycleOwner, Observer<UserAsset> {
            if (it.isLogin) {
                dismiss()
            }
        })
    }
}

/*
 * Login choice dialog at 90% of screen width. Its three entries route clicks to listeners holding
 * this dialog. Two LiveData observers mirror login progress as a loading indicator and close the
 * dialog once the shared user asset reports a login.
 */
package com.brivaza.translate_ko.repos.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.viewModels

import com.brivaza.base.ui.activity.BackClickListener
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.LoginVm
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.ui.BaseDialog
import ui.base.DialogConfig
import com.brivaza.base.utils.ScreenUtils

class LoginSelectDialog : BaseDialog(R.layout.dialog_login,
                DialogConfig().apply {
                    width = (ScreenUtils.screenWidth(App.context) * 0.90).toInt()
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                    cancelable = true
                    canceledOnTouchOutside = true
                    dimAmount = 0.7f   // 遮罩透明度
                }
            ) {
    // Scoped to this dialog fragment, so its loading state is not shared with the host activity.
    private val loginViewModel: LoginVm by viewModels()
    override fun bindView(view: View) {
        view.findViewById<Button>(R.id.btn_bdLogin)
            .setOnClickListener(LoginClickListener(this, 0))
        view.findViewById<Button>(R.id.btn_weLogin)
            .setOnClickListener(BackClickListener(3, this))
        view.findViewById<ImageView>(R.id.img_vsLogin)
            .setOnClickListener(LoginClickListener(this, 1))
        loginViewModel.loading.observe(viewLifecycleOwner) { show ->
            if (show) showLoading(null, true) else hideLoading()
        }
        // Both observers use viewLifecycleOwner, so they stop with the dialog's view. If the asset
        // already shows a login, LiveData replays that value and the dialog closes at once.
        UserManager.userAssetLiveData.observe(viewLifecycleOwner) { memberAsset ->
            if (memberAsset.isLogin) { dismiss() }
        }
    }
}

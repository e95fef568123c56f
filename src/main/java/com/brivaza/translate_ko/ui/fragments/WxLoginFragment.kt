/*
 * Starts a third-party authorization when the view is set up, and closes itself as soon as a login
 * result arrives. setupViews first observes the view model's loading and loginResult LiveData. It
 * then either sends a SendAuth request through WxApiHolder.api, or posts a failure Rest if the
 * client app is not installed. That failure comes back through loginResult to handleLoginResult.
 * Events on the class-level wxCodeResult go to a StartLogWxObserver built around the same view
 * model.
 */
package com.brivaza.translate_ko.ui.fragments

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.brivaza.translate_ko.repos.sso.LoginVm as WxLoginViewModel
import com.brivaza.translate_ko.repos.sso.LoginVm.StartLogWxObserver as WxLoginCallback
import app.pay.wx.WxApiHolder
import com.brivaza.translate_ko.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.drarorix.base.common.Rest
import ui.base.BaseFragment

class WxLoginFragment : BaseFragment(R.layout.fm_daily) {
    private val viewModel: WxLoginViewModel by viewModels()
    override fun setupViews() {
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.loginResult.observe(viewLifecycleOwner, ::handleLoginResult)
        val rootActivity = requireActivity() as AppCompatActivity
        // The non-null assertion throws if WxApiHolder.api has not been assigned before this view
        // is set up.
        val handleResult = WxApiHolder.api!!.run {
            if (!isWXAppInstalled) {
                Toast.makeText(rootActivity, "您还未安装微信客户端", Toast.LENGTH_SHORT)
                    .show()
                false
            } else {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "brivaza_trans_ko_wx_login"
                sendReq(req)
                true
            }
        }
        if (!handleResult) {
            // The loginResult observer is already registered above, so this failure reaches
            // handleLoginResult, which shows rest.msg and pops the fragment.
            viewModel.loginResult.postValue(Rest.fail(msg = "您还未安装微信客户端"))
        }
        // The view lifecycle is the owner here, so auth events are observed only while this
        // fragment's view exists and the observer is removed when it is destroyed.
        WxLoginViewModel.wxCodeResult.observe(viewLifecycleOwner, WxLoginCallback(viewModel))
    }

    private fun handleLoginResult(rest: Rest<*>) {
        if (!rest.isSuccess()) {
            Toast.makeText(requireContext(), rest.msg, Toast.LENGTH_SHORT).show()
        }
        // Runs for success and failure alike, so any result ends this screen.
        popSelf()
    }

    private fun handleLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else hideLoading()
    }
}

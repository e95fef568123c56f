/*
 * Wraps the WeChat open SDK behind one shared IWXAPI that regToWx creates and registers; it must
 * run before either start method, since api is lateinit and reading it earlier throws. Login and
 * pay each check that the client is installed and then hand a request to the SDK, so their Boolean
 * result reports only whether a request went out.
 */
package com.brivaza.pay.wx

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.brivaza.base.utils.showToast
import com.brivaza.translate_ko.repos.sso.model.WxPrepayInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信工具类
 */
object WxHelper {
    /**
     * Assigned only in regToWx and shared by both start methods.
     */
    lateinit var api: IWXAPI

    fun regToWx(context: Context, appId: String){
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId)
        //将该app注册到微信
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Registers the same app id again each time the refresh broadcast arrives, reusing
                // the api created above.
                api.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    fun startWxForLogin(activity: Activity):Boolean{
        if (!api.isWXAppInstalled) {
            activity.showToast("您还未安装微信客户端")
            // Returns false after the toast so callers such as WxLoginVm can post a failure.
            return false
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "brivaza_wx_login"
        api.sendReq(req)
        return true
    }

    fun startWxForPay(info: WxPrepayInfo):Boolean {
        if (!api.isWXAppInstalled) {
            // Unlike login, no toast is shown here, so the caller has to tell the user.
            return false
        }
        var req = PayReq()
        req.appId = info.appid
        req.partnerId = info.partnerid
        req.prepayId = info.prepayid
        req.packageValue = info.`package`
        req.nonceStr = info.noncestr
        req.timeStamp = info.timestamp
        req.sign = info.sign
        // The payment outcome is not part of this value; it comes back through the SDK later.
        return api.sendReq(req)
    }
}

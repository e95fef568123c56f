/*
 * Handles WeChat SDK login callbacks. Both the launching intent (onCreate) and any later intent
 * (onNewIntent) go to WxApiHolder.api.handleIntent, which then calls onReq or onResp on this
 * activity. onResp turns the errCode into a message. For type 1 responses it sets
 * LoginVm.wxCodeResult to a failure holding that message, or to a success holding the SendAuth
 * code. Every response then finishes the activity.
 */
package com.brivaza.translate_ko.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.drarorix.base.common.Rest
import common.util.CommonUtils
import app.pay.wx.WxApiHolder
import com.brivaza.translate_ko.repos.sso.LoginVm
import app.util.JsonUtils

/**
 * 微信登录回调页面
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注意：不能忘记处理回调
        CommonUtils.logMessage(this, "onCreate")
        // When WxApiHolder.api is null, nothing is dispatched, so onResp does not run and does not
        // finish this activity.
        WxApiHolder.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        WxApiHolder.api?.handleIntent(intent, this)
    }

    //回调结果处理
    override fun onResp(resp: BaseResp) {
        val msg: String = when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                "用户已拒绝"
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                "用户已取消"
            }
            BaseResp.ErrCode.ERR_OK -> {
                "成功"
            }
            else -> {
                "失败"
            }
        }
        // Only ERR_OK counts as success; a denied, cancelled or any other code gives a failure.
        val result = resp.errCode == BaseResp.ErrCode.ERR_OK
        CommonUtils.logValues(this, msg, JsonUtils.toJson(resp))
        //类型 1 为授权登录（SendAuth）的回调
        if (resp.getType() == 1) {
            if (!result) {
                LoginVm.wxCodeResult.value = Rest.fail<String>(msg = msg)
            } else {
                val code = (resp as SendAuth.Resp).code
                CommonUtils.logMessage(this, "启动登录界面," + code)
                LoginVm.wxCodeResult.value = Rest.success<String>(code)
            }
            finish()
            return
        }
        // Responses of other types are only logged.
        finish()
    }
}

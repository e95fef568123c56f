/*
 * Handles WeChat SDK payment callbacks. As on the login entry page, onCreate and onNewIntent both
 * pass the intent to WxApiHolder.api.handleIntent, which calls onResp here. onResp logs the
 * response with a message. For type 5 responses it also broadcasts the outcome as a Boolean plus a
 * short text under the PayVm_PAY_RESULT_ACTION action. The activity finishes after every response.
 */
package com.brivaza.translate_ko.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivaza.translate_ko.App
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import common.util.CommonUtils
import app.pay.wx.WxApiHolder
import app.util.JsonUtils

/**
 * 微信支付回调页
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注意：不能忘记处理回调
        CommonUtils.logMessage(this, "onCreate")
        WxApiHolder.api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        WxApiHolder.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    //回调结果处理
    override fun onResp(resp: BaseResp) {
        //resp.errCode为0表示支付成功
        val msg: String = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                "支付成功"
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                "用户已取消"
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                "用户已拒绝"
            }
            else -> {
                "支付失败"
            }
        }
        CommonUtils.logValues(this, msg, JsonUtils.toJson(resp))
        //类型 5 为微信支付的回调
        if (resp.getType() == 5) {
            val result = resp.errCode == BaseResp.ErrCode.ERR_OK
            // errorMsg is the text sent in the broadcast, while msg above is used only for the
            // log, so the wordings can differ: success logs 支付成功 but sends 成功, and any other
            // failure logs 支付失败 but sends 失败.
            val errorMsg: String = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    "成功"
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    "用户已取消"
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    "用户已拒绝"
                }
                else -> {
                    "失败"
                }
            }
            val intent = Intent("PayVm_PAY_RESULT_ACTION");
            intent.putExtra("PayVm_PAY_STATE", result);
            intent.putExtra("PAY_STATE_MSG_KEY", errorMsg);
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(App.context.packageName);
            App.context.sendBroadcast(intent);
            finish()
            return
        }
        // Responses of other types are only logged.
        finish()
    }
}

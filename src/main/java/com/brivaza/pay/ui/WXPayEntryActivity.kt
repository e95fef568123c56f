/*
 * Receives WeChat open SDK callbacks for payments and forwards the outcome to PayVm. As in
 * WXEntryActivity, onCreate and onNewIntent pass the Intent through WxHelper.api.handleIntent,
 * which calls back onResp. A COMMAND_PAY_BY_WX response becomes a call to the companion
 * PayVm.payResult with a success flag and a message. Any response type finishes the activity.
 */
package com.brivaza.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivaza.base.utils.log
import com.brivaza.base.utils.toJsonString
import com.brivaza.pay.viewmodels.PayVm
import com.brivaza.pay.wx.WxHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付链接
 */
internal class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private fun handleIntent(intent: Intent?) {
        WxHelper.api.handleIntent(intent, this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(this, "onCreate")
        handleIntent(intent)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    @Override
    override fun onReq(req: BaseReq?) {}

    @Override
    override fun onResp(resp: BaseResp) {
        // The log uses this class's payment wording. The message sent to PayVm comes from
        // WXEntryActivity.getErrorMsg, so code 0 logs the payment-success text but forwards the
        // plain success text.
        log(this, getErrorMsg(resp.errCode), resp.toJsonString())

        when (resp.type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> { // 支付结果
                val code = resp.errCode
                // Success means errCode 0, which is ERR_OK; cancel, deny and other codes all
                // report failure with their own message.
                val success = code == 0
                val msg = WXEntryActivity.getErrorMsg(code)
                // 完成支付，通知自身请求处
                PayVm.payResult(success, msg)
                finish()
            }

            else -> {
                finish()
            }
        }
    }

    companion object {
        fun getErrorMsg(errorCode: Int): String = when (errorCode) {
            BaseResp.ErrCode.ERR_OK -> "支付成功"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "用户已取消"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> "用户已拒绝"
            else -> "支付失败"
        }
    }
}

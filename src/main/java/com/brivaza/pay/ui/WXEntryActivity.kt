/*
 * Receives WeChat open SDK callbacks for login authorization and closes itself after each one.
 * onCreate and onNewIntent both pass the incoming Intent to WxHelper.api.handleIntent, which
 * dispatches it to onReq or onResp on this handler. onResp turns the error code into a message
 * with getErrorMsg and logs it with the response. For a SendAuth response it passes the
 * authorization code to WxLoginVm.success, or the message to WxLoginVm.fail. Every response type
 * then finishes the activity.
 */
package com.brivaza.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivaza.base.utils.AppLogger
import com.brivaza.base.utils.toJsonString
import com.brivaza.pay.wx.WxHelper
import com.brivaza.pay.wx.WxLoginVm
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

internal class WXEntryActivity : Activity(), IWXAPIEventHandler {
    val log = AppLogger.create("WXEntryActivity", false)

    private fun handleIntent(intent: Intent?) {
        WxHelper.api.handleIntent(intent, this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log.write("onCreate")

        handleIntent(intent)
    }

    /**
     * Routes a redelivered Intent through the same handler when this instance is reused.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    @Override
    override fun onReq(req: BaseReq?) {}

    @Override
    override fun onResp(resp: BaseResp) {
        val msg = getErrorMsg(resp.errCode)
        // ERR_OK is 0 in the SDK, so this agrees with getErrorMsg's success case.
        val success = resp.errCode == 0

        log.write(msg)
        log.write(resp.toJsonString())

        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> { // 登录
                if (success) {
                    // Only a SendAuth response carries code, which is why the cast is confined to
                    // this branch.
                    val code = (resp as SendAuth.Resp).code
                    log.write("启动登录界面,$code")
                    WxLoginVm.success(this, code!!)
                } else {
                    WxLoginVm.fail(this, msg)
                }
                finish()
            }

            else -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * WXPayEntryActivity also uses this to build the message it forwards for payments; any
         * code other than the three listed gives the generic failure text.
         */
        fun getErrorMsg(errorCode: Int): String = when (errorCode) {
            BaseResp.ErrCode.ERR_OK -> "成功"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "用户已取消"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> "用户已拒绝"
            else -> "失败"
        }
    }
}

/*
 * Holds the app-supplied PayModule. init must run first, because netService throws while module is
 * null.
 */
package com.brivaza.pay

import com.brivaza.base.JaBaseApp
import com.brivaza.pay.wx.WxHelper

object BrivazaPay {
    var module: PayModule? = null
    fun init(info: PayModule) {
        module = info
        WxHelper.regToWx(JaBaseApp.context, info.wxAppId())
    }


    fun netService(): PayNetService = module!!.payService()

}

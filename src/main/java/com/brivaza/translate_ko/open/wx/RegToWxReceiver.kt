/*
 * Registers the app with the shared WeChat API object, when one exists, on every broadcast
 * received.
 */
package com.brivaza.translate_ko.open.wx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.pay.wx.WxApiHolder

class RegToWxReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        WxApiHolder.api?.registerApp("YOUR_WX_APP_ID")
    }
}

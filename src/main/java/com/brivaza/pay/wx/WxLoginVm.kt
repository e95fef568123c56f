/*
 * Turns the asynchronous login result into LiveData. startWxForCode launches authorization, while
 * success and fail, callable from anywhere with a Context, send a broadcast restricted to this
 * package. Every WxLoginVm alive at that moment receives it, wraps it in a Rest and posts it to
 * wxCodeLd. The receiver lives on the application context, so registration in init and removal in
 * onCleared must stay paired.
 */
package com.brivaza.pay.wx

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import com.brivaza.vms.LoadingVm

class WxLoginVm : LoadingVm() {
    companion object {
        /**
         * Shared by the senders and the IntentFilter, so both must use this exact string.
         */
        private const val ACTION_WX_LOGIN = "wx_login_action"
        private const val KEY_WX_CODE = "KEY_WX_CODE"
        private const val KEY_MSG = "KEY_MSG"

        fun fail(context: Context, msg: String) {
            val intent = Intent(ACTION_WX_LOGIN)
            // setPackage keeps the broadcast inside this app.
            intent.setPackage(context.packageName)
            intent.putExtra(KEY_MSG, msg)
            context.sendBroadcast(intent)
        }

        fun success(context: Context, code: String) {
            val intent = Intent(ACTION_WX_LOGIN)
            intent.setPackage(context.packageName)
            intent.putExtra(KEY_WX_CODE, code)
            context.sendBroadcast(intent)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val msg = intent.getStringExtra(KEY_MSG)
            val wxCode = intent.getStringExtra(KEY_WX_CODE)
            // The code alone decides the outcome: fail(ctx, "cancel") posts Rest.fail("cancel"),
            // while an intent carrying neither extra posts the default "登录失败".
            val rest: Rest<String> = if (wxCode.isNullOrEmpty()) {
                Rest.fail(msg = msg ?: "登录失败")
            } else {
                Rest.success(wxCode)
            }
            // postValue works from any thread, and posts made close together may coalesce so that
            // only the last reaches observers.
            wxCodeLd.postValue(rest)
        }
    }

    val wxCodeLd = MutableLiveData<Rest<String>>()

    /**
     * This runs after wxCodeLd is initialised, so a broadcast can never reach the receiver before
     * the LiveData exists.
     */
    init {
        // API 33 and newer require an export flag, so the receiver is marked not exported there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            JaBaseApp.context.registerReceiver(
                receiver,
                IntentFilter(ACTION_WX_LOGIN),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            JaBaseApp.context.registerReceiver(receiver, IntentFilter(ACTION_WX_LOGIN))
        }
    }

    override fun onCleared() {
        // Balances the registration in init; without it the application context keeps this view
        // model reachable.
        JaBaseApp.context.unregisterReceiver(receiver)
        super.onCleared()
    }

    fun startWxForCode(activity: Activity) {
        // Only failure is posted here; success arrives later through the broadcast.
        if (!WxHelper.startWxForLogin(activity)) {
            wxCodeLd.postValue(Rest.fail(msg = "还未安装微信客户端"))
        }
    }

}

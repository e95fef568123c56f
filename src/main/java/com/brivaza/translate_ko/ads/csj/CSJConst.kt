/*
 * Starts the ad SDK at most once per process unless a start fails, and lets coroutines wait for it
 * to become ready. init builds the config and passes InitListener to the SDK. initStarted blocks a
 * second start, and InitListener clears it on failure so the next init call builds and starts
 * again. waitSuccess calls init and then polls briefly.
 */
package com.brivaza.translate_ko.ads.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.brivaza.translate_ko.App
import common.util.CommonUtils
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

object CSJConst {

    var initStarted = false

    fun init(context: Context): Boolean {
        // Once a start is under way, later calls only report the current SDK state.
        if (initStarted) {
            return TTAdSdk.isInitSuccess()
        }
        val builder = TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .useTextureView(true)
            .appName("韩语翻译")
            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
            .allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
        // direct downloads over Wi-Fi only once the app has been installed for more than two hours
        if (CommonUtils.elapsedMillis(context) > TimeUnit.HOURS.toMillis(2)) {
            builder.directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
        }
        val config = builder.supportMultiProcess(true)
            .asyncInit(true)
            .supportMultiProcess(false)
            .needClearTaskReset()
            .build()
        // This is set before the SDK call, so a re-entrant call made during init does not start
        // the SDK twice.
        initStarted = true
        TTAdSdk.init(
            context,
            config,
            InitListener()
        )
        return TTAdSdk.isInitSuccess()
    }

    // polls the SDK state up to three times, one second apart
    suspend fun waitSuccess(): Boolean {
        init(App.context)
        // Example: if the SDK becomes ready during the second delay, checks 0 and 1 fail and check
        // 2 breaks, so true is returned after about two seconds.
        for (i in 0 until 3) {
            if (TTAdSdk.isInitSuccess()) {
                break
            }
            CommonUtils.log("CSJ_TAG", "等待穿山甲SDK初始化")
            delay(1000)
        }
        return TTAdSdk.isInitSuccess()
    }

}

/*
 * Holds the ad code ids and starts the ad SDK with mediation enabled and the app's channel
 * attached for segmentation. waitSuccess calls init before polling the SDK's init status.
 */
package com.brivaza.translate_ko.ads.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.brivaza.translate_ko.App
import com.drarorix.base.utils.getChannel
import common.util.CommonUtils
import kotlinx.coroutines.delay

object GromoreConst {
    const val rewardCodeId = "YOUR_REWARD_CODE_ID"

    //原生广告1
    const val nativeCodeId = "YOUR_NATIVE_CODE_ID"

    //开屏广告
    const val splashCodeId = "YOUR_SPLASH_CODE_ID"

    /**
     * Set from TTAdSdk.init's return value, so a false result lets the next init call try again.
     */
    private var initialized = false
    suspend fun waitSuccess(): Boolean {
        init(App.appContext)
        var tryTimes = 3
        // With tryTimes at 3 the loop waits at most three times, about 3 s, and stops early once
        // init succeeds; the result is the status at the final check.
        while (!TTAdSdk.isInitSuccess() && (tryTimes-- >0)) {
            CommonUtils.log("CSJ_TAG", "等待穿山甲SDK初始化")

            delay(1000L)
        }

        return TTAdSdk.isInitSuccess()
    }

    fun init(context: Context) {
        if (initialized) {
            if (TTAdSdk.isInitSuccess()) {

            }
            // 已经初始化过的忽略
            return
        }

        val config =
            TTAdConfig.Builder().appId("YOUR_APP_ID").useMediation(true).appName("韩语翻译")
                .setMediationConfig(
                    MediationConfig.Builder().setMediationConfigUserInfoForSegment(
                        MediationConfigUserInfoForSegment().apply {
                            channel = getChannel(context)
                        }).build()
                ).customController(GromoreController()).useMediation(true).build()

        initialized = TTAdSdk.init(context, config)

        // start runs with InitCallback after each init attempt that passes the guard, whatever
        // init returned.
        TTAdSdk.start(InitCallback())

        if (TTAdSdk.isInitSuccess()) {

        }
    }
}

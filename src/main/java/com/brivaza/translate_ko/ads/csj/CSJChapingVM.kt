/*
 * Loads one express interstitial ad through the ad SDK and exposes it through a
 * NativeExpressAdHolder built on adLiveData. When the ad settings say no, loadInteractionAd only
 * logs an analytics event. Otherwise it requests one ad, stores it in the holder, attaches an
 * interaction listener and renders it. A successful render marks the holder available, while a
 * load error, a render failure or onCleared clears it.
 */
package com.brivaza.translate_ko.ads.csj

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.ads.AdSettings
import com.brivaza.translate_ko.vms.LoadingVm
import app.ads.NativeExpressAdHolder
import com.brivaza.base.utils.installTime
import common.util.CommonUtils
import com.drarorix.base.utils.logMessage
import com.umeng.analytics.MobclickAgent
import com.brivaza.base.utils.ScreenUtils

class CSJChapingVM : LoadingVm() {
    /**
     * Passed to adHelper at construction; this class changes the ad state only through the
     * holder's setValue, setAvailable and clear.
     */
    val adLiveData = MutableLiveData<NativeExpressAdHolder>()
    val adHelper = NativeExpressAdHolder(adLiveData)

    override fun onCleared() {
        super.onCleared()

        adHelper.clear()
    }


    private companion object {
        /**
         * Sends an ad_error analytics event tagged with ad_position chaping and the given code and
         * message.
         */
        fun reportError(
            vm: CSJChapingVM,
            code: Int,
            message: String
        ) {
            MobclickAgent.onEventObject(
                App.appContext, "ad_error", mapOf(
                    "ad_position" to "chaping",
                    "code" to code,
                    "message" to message
                )
            )

        }
    }

    fun loadInteractionAd(activity: Activity, vip: Boolean) {
        // Skips loading when ads are off, or when vip is true and the splash type's interaction
        // flag is false; with vip false only shouldShowAd decides.
        if (!AdSettings.shouldShowAd() || (vip && !AdSettings.loadSplashType().interaction)) {
            MobclickAgent.onEventObject(
                App.appContext, "ad_not_show", mapOf(
                    "install_time" to installTime(
                        App.appContext
                    ), "ad_position" to "chaping"
                )
            )
            return
        }
        logMessage("load chaping")

        // Lets the nested listener objects, where this means the listener, reach the ViewModel.
        val vm = this@CSJChapingVM

        // Created for each load from the calling activity.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // 90% of the screen width in pixels, converted to dp; on a 1080 px screen the value passed
        // to px2dp is 972.
        val width = CommonUtils.px2dp(
            (ScreenUtils.screenWidth(
                activity
            ).toFloat() * 0.9f).toInt()
        )
        // Integer 3:2 height, so a width of 324 gives 486.
        val height = width * 3 / 2
        adNative.loadInteractionExpressAd(
            AdSlot.Builder().apply {
                if (vip) {
                    setCodeId("YOUR_INTERACTION_CODE_ID_1")
                } else {
                    setCodeId("YOUR_INTERACTION_CODE_ID_2")
                }
            }.setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(
                width.toFloat(),
                height.toFloat()
            ).build(), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    reportError(vm, code, message)
                    // After the error is reported the holder is cleared, the same reset used on
                    // render failure.
                    vm.adHelper.clear()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    // A null or empty result returns without reporting an error or touching the
                    // holder.
                    if (ads.isNullOrEmpty()) return

                    // Only the first ad is used, matching setAdCount(1).
                    val ad = ads[0]
                    // The ad is stored before rendering but marked available only in
                    // onRenderSuccess.
                    vm.adHelper.setValue(ad)
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                        override fun onAdDismiss() {
                        }

                        override fun onRenderFail(
                            view: View?,
                            msg: String?,
                            code: Int
                        ) {
                            vm.adHelper.clear()

                        }

                        override fun onRenderSuccess(
                            view: View?,
                            width: Float,
                            height: Float
                        ) {
                            vm.adHelper.setAvailable()
                        }

                        override fun onAdClicked(
                            view: View?,
                            type: Int
                        ) {
                        }

                        override fun onAdShow(
                            view: View?,
                            type: Int
                        ) {
                            // Shows are recorded through the same ad_error event, with code 1 and
                            // message ad_show.
                            reportError(vm, 1, "ad_show")
                        }

                    })
                    // Render is called after the listener is attached, so its render success or
                    // failure callbacks are received.
                    ad.render()
                }
            }
        )
    }
}

/*
 * Loads one interstitial express ad into a holder whose changes are published through
 * holderLiveData. loadAd checks the ad settings first and, when ads are off, logs an ad_not_show
 * event instead of loading. Otherwise it asks the SDK for one ad sized to the screen, stores it,
 * attaches an interaction listener and renders it. The holder only becomes valid once rendering
 * succeeds and that listener calls setAvailable. Clearing the view model destroys any held ad.
 */
package app.ads

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.utils.ScreenUtils
import com.brivaza.base.utils.installTime
import com.brivaza.base.utils.log
import common.util.CommonUtils
import app.viewmodels.LoadViewModel
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.ads.AdSettings
import com.umeng.analytics.MobclickAgent

class InteractionAdLoader : LoadViewModel() {
    val holderLiveData = MutableLiveData<NativeExpressAdHolder>()
    val holder = NativeExpressAdHolder(holderLiveData)

    companion object {
        // Logs the message and sends an ad_error analytics event with the chaping position. The
        // interaction listener also calls this for show events, with code 1.
        fun reportError(
            viewModel: InteractionAdLoader,
            code: Any?,
            message: String?,
        ) {
            viewModel.log("report", message)
            MobclickAgent.onEventObject(
                App.context,
                "ad_error",
                mapOf(
                    "ad_position" to "chaping",
                    "code" to code,
                    "message" to message,
                )
            )
        }

    }

    override fun onCleared() {
        holder.clear()
    }

    fun loadAd(activity: Activity, isSplash: Boolean = false) {
        // Splash loads need both the global switch and the interaction flag of the splash type;
        // regular loads need only the switch.
        if (!AdSettings.shouldShowAd() || (isSplash && !AdSettings.loadSplashType().interaction)) {
            MobclickAgent.onEventObject(
                App.context,
                "ad_not_show", mapOf(
                    "install_time" to installTime(App.context),
                    "ad_position" to "chaping",
                )
            )
            return
        }
        log("load chaping")
        // Created for each load from the current activity.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The width is 90% of the screen before conversion to dp, so a 1080 px screen gives 972
        // px. The height is always 1.5 times the converted width.
        val expressWidth = CommonUtils.px2dp((ScreenUtils.screenWidth(activity) * 0.9f).toInt()).toFloat()
        val expressHeight = expressWidth * 1.5f
        val slotBuilder = AdSlot.Builder()
        if (isSplash) {
            slotBuilder.setCodeId("YOUR_SPLASH_INTERACTION_AD_CODE_ID")
        } else {
            slotBuilder.setCodeId("YOUR_INTERACTION_AD_CODE_ID")
        }
        adNative.loadInteractionExpressAd(
            slotBuilder
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    reportError(this@InteractionAdLoader, code, message)
                    holder.clear()
                }

                override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                    // A null or empty list returns without reporting or clearing, so any ad held
                    // before stays in the holder.
                    if (list.isNullOrEmpty()) return
                    val ad = list.first()
                    holder.setValue(ad)
                    ad.setExpressInteractionListener(NativeExpressInteractionListener(this@InteractionAdLoader))
                    ad.render()
                }
            }
        )
    }
}

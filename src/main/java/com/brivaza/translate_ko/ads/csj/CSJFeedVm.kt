/*
 * Loads one express feed ad and publishes it through adHolder, which posts into adState for
 * observers. loadFeedAd first consults AdSettings, and when ads are off it logs an event and
 * clears the holder. Otherwise it requests a single ad of the given width and stores the first
 * result. It then attaches AdInteractionListener, a dislike callback built on DislikeRemoveAction
 * and, for download ads, a DownloadPauseListener, and calls render. Render outcome and dislike
 * feed back into adHolder, and onCleared empties it with the ViewModel.
 */
package com.brivaza.translate_ko.ads.csj

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.ads.AdSettings
import com.umeng.analytics.MobclickAgent
import common.util.CommonUtils
import app.ads.AdBannerLoader
import app.ads.DownloadPauseListener
import app.ads.DislikeCallback

class CSJFeedVm : ViewModel() {

    /**
     * This is exposed read-only, while adHolder receives the same instance cast back to mutable so
     * it can post values.
     */
    val adState: LiveData<AdBannerLoader> = MutableLiveData()
    val adHolder = AdBannerLoader(adState as MutableLiveData<AdBannerLoader>)

    override fun onCleared() {
        adHolder.clear()
    }

    fun loadFeedAd(activity: Activity, feedId: String, expressViewWidth: Float) {
        if (!AdSettings.shouldShowAd()) {
            MobclickAgent.onEventObject(
                App.context,
                "ad_not_show",
                mapOf("install_time" to CommonUtils.elapsedMillis(App.context), "ad_position" to "banner")
            )
            CommonUtils.log(this, "can show ad is false")
            adHolder.clear()
            return
        }
        // The TTAdNative is created for each load from the activity passed in.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(feedId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth, 0.0f)
            .build()
        adNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                trackAdEvent(code, "ad_error", "onError")
                adHolder.clear()
            }

            override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                // The previous ad is dropped first, so a null or empty list leaves the holder
                // empty and is reported as ad_null with code -1.
                adHolder.clear()
                list?.takeIf { it.isNotEmpty() }
                    ?.run { get(0) }
                    ?.also {
                        // The ad is stored before render. onRenderSuccess later marks it
                        // available, and onRenderFail clears it again.
                        adHolder.setValue(it)
                        it.setCanInterruptVideoPlay(true)
                        it.setExpressInteractionListener(AdInteractionListener(this@CSJFeedVm))
                        it.setDislikeCallback(
                            activity,
                            DislikeCallback(DislikeRemoveAction(this@CSJFeedVm), it)
                        )
                        if (it.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            it.setDownloadListener(DownloadPauseListener())
                        }
                        it.render()
                    }
                    ?: trackAdEvent(-1, "ad_error", "ad_null")
            }
        })
    }

    fun trackAdEvent(code: Any?, eventId: String, type: String?) {
        MobclickAgent.onEventObject(
            App.context,
            eventId,
            mapOf("ad_position" to "feed_new", "code" to code).let {
                // The message key is added only for a non-null type. For example, trackAdEvent(0,
                // "ad_show", null) sends only ad_position and code, while onError also sends
                // message "onError".
                if (type == null) it else it.toMutableMap().apply { put("message", type) }
            }
        )
    }

}

/*
 * Fetches interstitial full-screen video ads from the ad SDK and turns each into a
 * ChaPingAdWrapper for the caching base loader. loadAd builds a portrait, muted slot and hands the
 * ad to afterLoad only once its video is cached, while failures go back as an AdErr. render then
 * attaches an interaction listener that reports load, show, click and end events with the measured
 * play time and clears the wrapper on close, and only then marks the wrapper ready.
 */
package com.brivaza.adbase.chaping

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq
import com.brivaza.adbase.base.CacheLoader
import com.brivaza.base.utils.Logger

class InterstitialFullLoader(val context: Context) : CacheLoader<BaseAdReq, TTFullScreenVideoAd, ChaPingAdWrapper>(context, true, 3, 1) {

    private val logger by lazy { Logger.create("InterstitialFullLoader", false) }

    override fun loadAd(
        activity: FragmentActivity,
        req: BaseAdReq,
        count: Int,
        preload: Boolean,
        afterLoad: (ads: List<TTFullScreenVideoAd>?, error: AdErr?) -> Unit
    ) {
        // Preload requests use the SDK's preload load type, and the mediation slot mutes playback
        // and asks for bid notifications.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFullScreenVideoAd(
                AdSlot.Builder().setCodeId(req.id)
                    .setAdLoadType(if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                    .setOrientation(1)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setMuted(true)
                            .setVolume(0.7F)
                            .setBidNotify(true)
                            .build()
                    )
                    .build(),
                object : TTAdNative.FullScreenVideoAdListener {
                    // SDK errors and a null cached ad both reach the caller as a null list plus an
                    // AdErr.
                    override fun onError(code: Int, message: String?) {
                        logger.log("onInterstitialFullLoadFail， message=$message, code=$code")
                        afterLoad.invoke(null, AdErr("onInterstitialFullLoadFail， message=$message, code=$code", "加载失败"))
                    }

                    // The plain load callbacks are ignored, so results are delivered only from the
                    // cached callback below.
                    override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {}

                    override fun onFullScreenVideoCached() {}

                    // A cached ad is passed on as a one-element list, and a null ad is routed
                    // through onError with code -1.
                    override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                        logger.log("onFullScreenVideoCached $p0")
                        if (p0 == null) {
                            onError(-1, "请求失败， AD为空")
                        } else
                            afterLoad.invoke(listOf(p0), null)
                    }

                })
    }

    override fun createWrapper(req: BaseAdReq): ChaPingAdWrapper {
        return ChaPingAdWrapper()
    }

    override fun render(ad: TTFullScreenVideoAd, wrapper: ChaPingAdWrapper) {
        // The load event is reported as soon as a cached ad is rendered, before any show.
        reportLoad(ad)
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // Records the show time so that duration can measure the milliseconds until
                // completion or skip; a show at 1000 and a skip at 6500 gives 5500.
                startPlayTime = System.currentTimeMillis()
                reportPlayStart(ad)
            }

            override fun onAdVideoBarClick() {
                reportClick(ad)
            }

            // Closing the ad clears the wrapper's data.
            override fun onAdClose() {
                wrapper.clear()
            }

            override fun onVideoComplete() {
                // Completion reports the end with playOver true and a skip reports it with false,
                // both using the time since onAdShow.
                reportPlayEnd(ad, duration, true)
            }

            override fun onSkippedVideo() {
                reportPlayEnd(ad, duration, false)
            }

            var startPlayTime = 0L
            // Computed fresh on each read from startPlayTime, which stays 0 until onAdShow sets
            // it.
            val duration get() = (System.currentTimeMillis() - startPlayTime).toInt()
        })

        // The listener is attached before the ad is stored, so any later show already has its
        // events reported.
        wrapper.setDataAndReady(ad)
    }


    private fun reportLoad(ad: TTFullScreenVideoAd) {
        report(ad, AdRanderStatus.LOAD)
    }

    private fun reportPlayStart(ad: TTFullScreenVideoAd) {
        report(ad, AdRanderStatus.PLAY_START)
    }

    private fun reportPlayEnd(ad: TTFullScreenVideoAd, duration: Int, playOver: Boolean) {
        report(ad, AdRanderStatus.PLAY_END, duration, playOver)
    }

    private fun reportClick(ad: TTFullScreenVideoAd) {
        report(ad, AdRanderStatus.CLICK)
    }

    /**
     * Gathers the placement id from the media extras and the showing source's eCPM and slot id,
     * then forwards them with the event to the configured bridge.
     */
    private fun report(
        ad: TTFullScreenVideoAd,
        status: AdRanderStatus,
        duration: Int = 0,
        playOver: Boolean = false
    ) {
        // Missing values fall back to an empty string or 0, and a non-numeric eCPM also becomes 0:
        // "12.5" gives 12.5F but "n/a" gives 0F.
        val reqId = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val ecpm = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0F
        val adId = ad.mediationManager.showEcpm.slotId ?: ""
        logger.log("onSkippedVideo")

        // The network type is derived from the source slot id.
        AdConfig.brige().report(
            status,
            adPlacementId = reqId,
            adSourceId = adId,
            adType = AdType.INTERSTITIAL,
            adnType = AdUtils.getAdnType(adId),
            ecpm = ecpm,
            duration = duration,
            isPlayOVer = playOver
        )
    }

    companion object {
        const val TAG = "InterstitialFullLoader"
    }
}

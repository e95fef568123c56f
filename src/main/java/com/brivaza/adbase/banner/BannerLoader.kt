/*
 * Loads banner express ads through TTAdSdk and renders them into wrappers, reporting load, show
 * and click events. The cache base class calls createWrapper and loadAd, passing it preloading and
 * cache-size settings. loadAd builds an ad slot from the request and hands the SDK's ad list or an
 * error to afterLoad. render then sends a load report, stores the ad in the wrapper, attaches
 * interaction callbacks and starts rendering. The wrapper turns ready or errored from those
 * callbacks.
 */
package com.brivaza.adbase.banner

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.CacheLoader

class BannerLoader(val context: Context): CacheLoader<BannerReq, TTNativeExpressAd, BannerAdWrapper>(
    context = context,
    autoPreLoad = true, maxCacheSize = 3, minCacheSize = 1
) {
    /**
     * Sends one report for the given status. The placement id comes from the ad's prime_rit extra,
     * and the slot id and eCPM come from the shown eCPM info. Missing values become empty strings
     * or 0f, and a non-numeric eCPM also becomes 0f.
     */
    private fun report(ad: TTNativeExpressAd, s: AdRanderStatus) {
        val p = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val rit = ad.mediationManager.showEcpm.slotId ?: ""
        val ecpm = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0f
        AdConfig.brige().report(
            s,
            adPlacementId = p,
            adSourceId = rit,
            adType = AdType.BANNER,
            adnType = AdUtils.getAdnType(rit),
            ecpm = ecpm
        )
    }
    private fun reportClick(ad: TTNativeExpressAd) {
        report(ad, AdRanderStatus.CLICK)
    }
    private fun reportLoad(ad: TTNativeExpressAd) {
        report(ad, AdRanderStatus.LOAD)
    }
    private fun reportShow(ad: TTNativeExpressAd) {
        report(ad, AdRanderStatus.SHOW)
    }

    override fun createWrapper(req: BannerReq): BannerAdWrapper {
        return BannerAdWrapper()
    }

    override fun loadAd(
        activity: FragmentActivity,
        req: BannerReq,
        count: Int,
        preload: Boolean,
        afterLoad: (data: List<TTNativeExpressAd>?, error: AdErr?) -> Unit
    ) {
        TTAdSdk.getAdManager().createAdNative(activity.applicationContext).loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(req.id)
                .setAdLoadType(if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                .apply {
                    // Height is width divided by ratio, truncated: width 360f and ratio 6.4f
                    // request 360 by 56.
                    setImageAcceptedSize(req.width.toInt(), (req.width/req.ratio).toInt())
                }.build(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, p1: String?) {
                    afterLoad(null, AdErr("加载失败", "p1=$p1, code=$code"))
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    afterLoad(ads, null)
                }

            }
        )

    }

    override fun render(ad: TTNativeExpressAd, wrapper: BannerAdWrapper) {
        // The load report goes out before rendering, so it is recorded even if rendering fails.
        reportLoad(ad)
        wrapper.setData(ad)
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(p0: View?, p1: Int) {
                // Clicks and shows that arrive without a view are not reported.
                if (p0 == null) return
                reportClick(ad)
            }

            override fun onAdShow(p0: View?, p1: Int) {
                if (p0 == null) return
                reportShow(ad)
            }

            override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                wrapper.error("onRenderFail, message=$p1, code=$p2")
            }

            override fun onRenderSuccess(p0: View?, p1: Float, p2: Float) {
                wrapper.ready()
            }
        })
        // The wrapper's ready or error state is set only by the render callbacks above, not by
        // this call.
        ad.render()
    }
}

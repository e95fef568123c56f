/*
 * Loads and renders feed ads through the ad SDK for a caching loader that keeps between one and
 * two entries. loadAd builds an ad slot from the request and passes the SDK's result list or an
 * AdErr to afterLoad. render reports a load, stores the ad in its wrapper, and then marks the
 * wrapper ready or failed. Express ads become ready only when their render callback succeeds.
 * Other ads become ready at once. Load, show and click events all go through one report method.
 */
package com.brivaza.adbase.feed

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.CacheLoader
import com.brivaza.base.utils.log
import com.brivaza.base.utils.slog

class FeedLoader(val context: Context) :
    CacheLoader<FeedReq, TTFeedAd, FeedAdWrapper>(
        context,
        autoPreLoad = true,
        maxCacheSize = 2,
        minCacheSize = 1
    ) {

    override fun createWrapper(req: FeedReq): FeedAdWrapper {
        return FeedAdWrapper()
    }

    override fun loadAd(
        activity: FragmentActivity,
        req: FeedReq,
        count: Int,
        preload: Boolean,
        afterLoad: (List<TTFeedAd>?, AdErr?) -> Unit
    ) {
        // The request width and height are cut to whole pixels, for example 320.7 becomes 320. The
        // preload flag selects PRELOAD or LOAD.
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(
            AdSlot.Builder()
                .setCodeId(req.id)
                .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
                .setAdLoadType(if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                .setImageAcceptedSize(req.width.toInt(), req.height.toInt())
                .setAdCount(count)
                .build(),
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, msg: String?) {
                    afterLoad(null, AdErr("msg=$msg, code=$code", "加载失败"))
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    // The list is passed on as given, even if it is null.
                    afterLoad(ads, null)
                }
            }
        )
        // Logs the request once loadFeedAd has returned, not when the ads arrive.
        log(req)
    }


    override fun render(ad: TTFeedAd, wrapper: FeedAdWrapper) {
        // Reported before the null check, so an ad that later fails still counts as loaded.
        reportLoad(ad)
        val manager = ad.mediationManager
        if (manager == null) {
            wrapper.error("加载失败，mediationManager is null")
        } else {
            wrapper.setData(ad)
            // Only express ads get a render listener and render(). For other ads this method sets
            // data and calls ready() at once.
            if (manager.isExpress) {

                // The listener is registered before render() is called, so it receives the render
                // result.
                ad.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onAdClick() {
                        reportClick(ad)
                    }

                    override fun onAdShow() {
                        reportShow(ad)
                    }

                    override fun onRenderFail(p0: View?, msg: String?, code: Int) {
                        slog("onRenderFail", "FeedLoader")
                        wrapper.error("渲染失败, msg=$msg, code=$code")
                    }

                    override fun onRenderSuccess(
                        view: View?,
                        width: Float,
                        height: Float,
                        isExpress: Boolean,
                    ) {
                        wrapper.ready()
                    }
                })
                ad.render()
            } else {
                wrapper.ready()
            }
        }
    }

    private fun report(view: TTFeedAd, status: AdRanderStatus) {
        // A missing prime_rit entry becomes an empty string.
        val extraInfo: Map<String, Any> = view.mediaExtraInfo
        val originRit = extraInfo["prime_rit"] as String? ?: ""
        // The SDK's ecpm string becomes a float, for example "12.5" gives 12.5f. A missing or
        // unparseable value gives 0f.
        val ecpm = view.mediationManager?.showEcpm?.ecpm?.toFloatOrNull() ?: 0f
        val adnId = view.mediationManager?.showEcpm?.slotId ?: ""
        AdConfig.brige()
            .report(status, adPlacementId = originRit, adSourceId = adnId, adType = AdType.FEED, adnType = AdUtils.getAdnType(adnId), ecpm = ecpm)
    }

    private fun reportLoad(feedView: TTFeedAd) {
        report(feedView, AdRanderStatus.LOAD)
    }

    private fun reportShow(feedView: TTFeedAd) {
        report(feedView, AdRanderStatus.SHOW)
    }

    private fun reportClick(feedView: TTFeedAd) {
        report(feedView, AdRanderStatus.CLICK)
    }

}

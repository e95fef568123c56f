/*
 * Loads rewarded video ads through the TTAdSdk mediation layer and connects their playback events
 * to a RewardAdWrapper and to the reporting bridge. loadAd builds a MediationAdSlot from the
 * request, wraps it in an AdSlot and passes the ad to afterLoad only once its video is cached; a
 * load error becomes an AdErr instead. render reports the load and attaches an interaction
 * listener that reports play start, clicks and play end and posts reward results to the wrapper.
 * It then marks the wrapper ready with the ad. Callers observe the reward outcome through that
 * shared wrapper.
 */
package com.brivaza.adbase.reward

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.CacheLoader
import com.brivaza.base.utils.successToast
import com.brivaza.base.utils.Logger

class RewardAdLoader(
    val context: Context
) : CacheLoader<RewardReq, TTRewardVideoAd, RewardAdWrapper>(context, true, 1, 1) {

    /**
     * Created on first use rather than at construction.
     */
    private val logger by lazy {
        Logger.create("RewardAdLoader", true)
    }

    override fun loadAd(
        activity: FragmentActivity, req: RewardReq,
        count: Int, preload: Boolean,
        afterLoad: (List<TTRewardVideoAd>?, AdErr?) -> Unit
    ) {
        // The mediation slot is always muted at half volume. The extra, reward amount and reward
        // name are set only when the request has them, so null fields stay unset.
        val mediationAdSlot = MediationAdSlot.Builder()
            .setMuted(true)
            .setVolume(0.5f)
            .apply {
                req.extra?.let {
                    setExtraObject(
                        "gromoreExtra",
                        it)
                }
                req.rewardAmount?.let {
                    setRewardAmount(it)
                }
                req.rewardName?.let {
                    setRewardName(it)
                }
            }
            .build()

        // A new TTAdNative is created on each load, bound to the activity passed in.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The preload flag picks the PRELOAD or LOAD type. The user id is added only when it is
        // non-null.
        val adSlot = AdSlot.Builder()
            .setCodeId(req.id)
            .apply {
                req.userId?.let { setUserID(it) }
            }
            .setAdLoadType(
                if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD
            )
            .setOrientation(1)
            .setMediationAdSlot(mediationAdSlot)
            .build()
        // afterLoad gets either a one-ad list or an error. onRewardVideoAdLoad and the no-argument
        // cached callback do nothing, so an ad reaches afterLoad only after its video is cached.
        ttAdNative.loadRewardVideoAd(
            adSlot,
            object : TTAdNative.RewardVideoAdListener {
                // A null message appears as "null" in both the log and the AdErr text.
                override fun onError(code: Int, message: String?) {
                    logger.log("onError, code=$code, message=$message")
                    val adErr = AdErr(
                        "错误, message=$message, code=$code",
                        "加载失败",
                    )
                    afterLoad(null, adErr)
                }

                override fun onRewardVideoCached() {}

                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    afterLoad(listOf(ad), null)
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                }
            }
        )
    }

    override fun createWrapper(req: RewardReq): RewardAdWrapper = RewardAdWrapper(req)

    /**
     * Collects the values the bridge needs from the ad. The placement id comes from mediaExtraInfo
     * "prime_rit", and the eCPM and slot id come from showEcpm. Missing values fall back to "" or
     * 0f: an eCPM of "12.5" gives 12.5f and "abc" gives 0f. The adn type is derived from the slot
     * id.
     */
    private fun report(
        ad: TTRewardVideoAd,
        status: AdRanderStatus,
        duration: Int = 0,
        playOver: Boolean = false,
    ) {
        val adNativeAdRit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""

        val ecpm = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0f

        val oriAdId = ad.mediationManager.showEcpm.slotId ?: ""
        logger.log("report")
        AdConfig.brige().report(
            status = status,
            adPlacementId = adNativeAdRit, adSourceId = oriAdId,
            adType = AdType.REWARD,
            adnType = AdUtils.getAdnType(oriAdId), ecpm = ecpm,
            duration = duration, isPlayOVer = playOver
        )
    }

    private fun reportLoad(ad: TTRewardVideoAd) {
        report(ad, AdRanderStatus.LOAD)
    }

    private fun reportClick(ad: TTRewardVideoAd) {
        report(ad, AdRanderStatus.CLICK)
    }

    private fun reportPlayStart(ad: TTRewardVideoAd) {
        report(ad, AdRanderStatus.PLAY_START)
    }

    private fun reportPlayEnd(ad: TTRewardVideoAd, duration: Int, playOver: Boolean) {
        report(ad, AdRanderStatus.PLAY_END, duration, playOver)
    }

    /**
     * Reports LOAD before anything else. The listener is attached before setDataAndReady hands the
     * ad to the wrapper, so a show started after readiness already has its callbacks in place.
     */
    override fun render(t: TTRewardVideoAd, wrapper: RewardAdWrapper) {
        reportLoad(t)
        /**
         * ////////////////////////////////////////////////////////////////////////////////
         * CSJ
         */
        t.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            // Set in onAdShow. duration is the milliseconds since then: shown at 1000 and read at
            // 31000 gives 30000.
            var startPlayTime = 0L

            val duration: Int
                get() = (System.currentTimeMillis() - startPlayTime).toInt()

            override fun onAdShow() {
                logger.log("onAdShow")
                startPlayTime = System.currentTimeMillis()
                reportPlayStart(t)
            }

            override fun onAdVideoBarClick() {
                logger.log("onAdVideoBarClick")
                reportClick(t)
            }

            // Clearing the wrapper runs its onClear, which turns a still-waiting reward into a
            // failure and destroys the mediation manager.
            override fun onAdClose() {
                logger.log("onAdClose")
                wrapper.clear()
            }

            override fun onVideoComplete() {
                logger.log("onVideoComplete")
            }

            // Stores a playback error on the wrapper; the reward state is not changed here.
            override fun onVideoError() {
                logger.log("onVideoError")
                wrapper.error(
                    AdErr(
                        "错误, onVideoError错误",
                        "加载失败",
                    )
                )
            }

            // p0 decides the result: false posts VERIFY_FAIL, true shows the toast when
            // successTips is set and then posts VERIFY_SUCCESS. In both cases play end is reported
            // with playOver true.
            override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
                logger.log("onRewardArrived")
                if (!p0) {
                    wrapper.verify(RewardAdWrapper.VERIFY_FAIL)
                } else {
                    if (wrapper.req.successTips) {
                        context.successToast("别看了， 可以跳过领奖励了~", true)
                    }
                    wrapper.verify(RewardAdWrapper.VERIFY_SUCCESS)
                }
                reportPlayEnd(
                    ad = t,
                    duration = duration,
                    playOver = true
                )
            }

            // This posts the same kind of result as onRewardArrived. If both fire, watchReward
            // acts on the first non-wait value it observes and then stops listening.
            override fun onRewardVerify(
                p0: Boolean,
                p1: Int,
                p2: String?,
                p3: Int,
                p4: String?
            ) {
                logger.log("onRewardVerify")
                if (!p0) {
                    wrapper.verify(RewardAdWrapper.VERIFY_FAIL)
                } else {
                    wrapper.verify(RewardAdWrapper.VERIFY_SUCCESS)
                }
            }

            // A skip reports play end with playOver false and posts no reward result, so the state
            // stays at wait until verify or clear.
            override fun onSkippedVideo() {
                logger.log("onSkippedVideo")
                reportPlayEnd(
                    ad = t,
                    duration = duration,
                    playOver = false
                )
            }
        })
        wrapper.setDataAndReady(t)
    }
}

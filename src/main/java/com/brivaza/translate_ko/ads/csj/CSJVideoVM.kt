/*
 * Loads a rewarded video ad for the calling activity and tracks it through two state flows:
 * loadState from LoadingVm, and loadState2, which uses a different LoadState type. loadRewardVideo
 * posts LOADING to both, stores the loaded ad in a RewardAdHolder and makes it available once the
 * SDK reports it cached. Playback callbacks then set loadState2 to SUCCESS or FAIL. A verified
 * reward posts a RewardResult carrying the same exData string the load was started with.
 */
package com.brivaza.translate_ko.ads.csj

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brivaza.translate_ko.App
import app.ads.DownloadAreaPauseListener
import app.ads.RewardAdHolder
import app.ads.RewardResult
import com.brivaza.vms.LoadingVm
import com.drarorix.base.utils.logMessage
import com.drarorix.base.viewmodels.LoadState

class CSJVideoVM : LoadingVm() {
    /**
     * Starts at IDEL and is written only by loadRewardVideo and its callbacks.
     */
    val loadState2 = MutableLiveData(LoadState.IDEL)
    val adLiveData = MutableLiveData<RewardAdHolder>()
    val adHelper = RewardAdHolder(adLiveData)

    /**
     * Written only on a verified reward, never on close, skip or completion.
     */
    val rewardLiveData = MutableLiveData<RewardResult>()

    fun loadRewardVideo(activity: FragmentActivity, exData: String) {
        // Created for each load from the calling activity.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)

        // orientation 1: vertical
        val adSlot = AdSlot.Builder().setCodeId(GromoreConst.rewardCodeId)
            .setExpressViewAcceptedSize(500f, 500f).setUserID("tag123").setMediaExtra(exData)
            .setOrientation(1).build()

        // postValue is used here, while the playback callbacks assign value directly, which
        // LiveData allows only on the main thread.
        loadState.postValue(com.brivaza.vms.LoadState.LOADING)
        loadState2.postValue(LoadState.LOADING)

        adNative.loadRewardVideoAd(
            adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    // updateState from LoadingVm runs on this error path and on the cache path,
                    // but not in onRewardVideoAdLoad.
                    this@CSJVideoVM.updateState()
                    this@CSJVideoVM.logMessage(message)
                    Toast.makeText(App.appContext, "加载失败", Toast.LENGTH_SHORT).show()

                     // loadState2 becomes FAIL after the toast; a later load sets it back to
                     // LOADING.
                     loadState2.postValue(LoadState.FAIL)
                }


                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    // interaction type 4: download
                    if (ad.interactionType == 4) {
                        // Download-type ads get their listener before the ad is stored in the
                        // holder.
                        ad.setDownloadListener(DownloadAreaPauseListener())
                    }
                    val vm = this@CSJVideoVM
                    vm.adHelper.setValue(ad)
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                            // Close, completion and skip all set SUCCESS, so SUCCESS means
                            // playback ended, not that a reward was granted.
                            vm.loadState2.value = LoadState.SUCCESS
                        }

                        override fun onVideoComplete() {
                            vm.loadState2.value = LoadState.SUCCESS
                        }

                        override fun onVideoError() {
                            // A playback error sets FAIL on loadState2 only; loadState is not
                            // changed here.
                            vm.loadState2.value = LoadState.FAIL
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            code: Int,
                            msg: String?
                        ) {
                            Log.i(
                                "CSJVideoVM", "rewardVerify=" + rewardVerify + ", rewardAmount=" + rewardAmount
                                        + ", rewardName=" + rewardName + ", code=" + code + ", msg=" + msg
                            )
                            // An unverified reward only shows msg as a toast, and nothing when msg
                            // is null; a verified one posts RewardResult with exData so observers
                            // can match it to the request.
                            if (!rewardVerify) {
                                msg?.let {
                                    Toast.makeText(App.appContext, it, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                vm.rewardLiveData.value = RewardResult(exData, false)
                            }
                        }

                        override fun onSkippedVideo() {
                            vm.loadState2.value = LoadState.SUCCESS
                        }

                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle?
                        ) {

                        }

                    })
                }

                // The ad is made available from this no-argument cache callback, not on load. The overload
                // below does nothing.
                override fun onRewardVideoCached() {
                    this@CSJVideoVM.updateState()
                    this@CSJVideoVM.adHelper.setAvailable()
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                }

            }
        )
    }
}

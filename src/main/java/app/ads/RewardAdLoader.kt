/*
 * Loads a reward video ad for a key and tracks it in three LiveData: the load state, the holder,
 * and the reward result that the interaction listener fills in. loadRewardAd marks the loader as
 * loading and requests one ad. On load it stores the ad in the holder and attaches listeners; the
 * ad becomes valid only once the SDK reports the video cached. An error ends loading, toasts a
 * failure and posts FAIL.
 */
package app.ads

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.utils.log
import app.viewmodels.LoadViewModel
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brivaza.translate_ko.App
import com.drarorix.base.viewmodels.LoadState

class RewardAdLoader : LoadViewModel() {
    val rewardLoadState = MutableLiveData(com.drarorix.base.viewmodels.LoadState.IDEL)
    val rewardHolderLiveData = MutableLiveData<RewardAdHolder>()
    var rewardHolder = RewardAdHolder(rewardHolderLiveData)

    val rewardLiveData = MutableLiveData<RewardResult>()

    fun loadRewardAd(activity: FragmentActivity, key: String) {
        // Created for each load from the current activity.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The request uses a fixed 500x500 accepted size and vertical orientation. The key goes
        // into the media extra and is also given to the interaction listener for the RewardResult.
        val rewardAdSlot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_VIDEO_AD_CODE_ID")
            .setExpressViewAcceptedSize(500F, 500F)
            .setUserID("tag123")
            .setMediaExtra(key)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        setLoading()
        rewardLoadState.postValue(LoadState.LOADING)
        adNative.loadRewardVideoAd(
            rewardAdSlot,
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    setLoadResult()
                    this@RewardAdLoader.log(message)
                    Toast.makeText(App.context, "加载失败", Toast.LENGTH_SHORT).show()

                    rewardLoadState.postValue(LoadState.FAIL)
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    // Only download-type ads get the listener that toasts the pause hint and
                    // download failures.
                    if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(DownloadAreaPauseListener())
                    }
                    // Held but not yet available; it turns valid only when the video is cached.
                    // A new video has not been shown yet.
                    rewardHolder.shown = false
                    rewardHolder.setValue(ad)
                    ad.setRewardAdInteractionListener(RewardAdInteractionListener(this@RewardAdLoader, key))
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd) {

                }

                // Only this no-argument overload ends loading and makes the holder valid; the
                // overload that takes the ad does nothing.
                override fun onRewardVideoCached() {
                    setLoadResult()
                    rewardHolder.setAvailable()
                }
            })
    }
}

package app.ads

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import androidx.lifecycle.MutableLiveData

/**
 * Holder for a reward video ad that reports changes by posting itself to holderLiveData.
 */
class RewardAdHolder(val holderLiveData: MutableLiveData<RewardAdHolder>) : AdHolder<TTRewardVideoAd>() {
    /**
     * Set once the video has been shown.
     */
    var shown = false

    val isReady: Boolean
        get() = isValid()

    fun ad(): TTRewardVideoAd = requireValue()

    override fun notifyChanged() {
        holderLiveData.postValue(this)
    }
}

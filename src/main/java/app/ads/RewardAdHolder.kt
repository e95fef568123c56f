package app.ads

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import androidx.lifecycle.MutableLiveData

/**
 * Holder for a reward video ad that reports changes by passing itself to recycler.
 */
class RewardAdHolder(val recycler: MutableLiveData<RewardAdHolder>) : AdHolder<TTRewardVideoAd>() {
    /**
     * Set once the video has been shown.
     */
    var shown = false

    val isReady: Boolean
        get() = isValid()

    fun ad(): TTRewardVideoAd = requireValue()

    override fun notifyChanged() {
        recycler.postValue(this)
    }
}

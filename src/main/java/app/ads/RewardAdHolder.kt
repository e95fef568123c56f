package app.ads

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import app.lifecycle.r

/**
 * Holder for a reward video ad that reports changes by passing itself to recycler.
 */
class RewardAdHolder(val recycler: r<RewardAdHolder>) : AdHolder<TTRewardVideoAd>() {
    override fun notifyChanged() {
        recycler.j(this)
    }
}

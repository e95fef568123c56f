/*
 * Shows a wrapper's rewarded ad on the activity and logs its eCPM, or toasts the wrapper's error
 * when the ad is not valid. Clearing does nothing here.
 */
package com.brivaza.adbase.reward

import android.app.Activity
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.base.utils.YMDHM
import com.brivaza.base.utils.showToast

open class RewardDisplay(
    val activity: Activity,
): AdDisplay<RewardAdWrapper> {
    override fun valid(wrapper: RewardAdWrapper) {
        // Runs only when the wrapper holds data.
        wrapper.dataOrNull?.run {
            showRewardVideoAd(activity)
            AdDisplay.logEcpmInfo(mediationManager)
            expirationTimestamp.YMDHM
        }
    }

    override fun notValid(wrapper: RewardAdWrapper) {
        // Shows a toast only when an error exists; a null message falls back to a default text.
        wrapper.error()?.let {
            activity.showToast(it.message ?: "展示失败")
        }
    }

    override fun clear(wrapper: RewardAdWrapper) {
    }
}

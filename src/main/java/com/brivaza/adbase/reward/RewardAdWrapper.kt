/*
 * Holds one rewarded ad together with a LiveData reward state. The state starts at VERIFY_WAIT and
 * becomes success or fail through verify, or fail when the wrapper is cleared while still waiting.
 * status also treats an unfilled ad as LOADING. watchReward turns the state into a single Boolean
 * callback.
 */
package com.brivaza.adbase.reward

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brivaza.adbase.base.AdStatus
import com.brivaza.adbase.base.AdWrapper

class RewardAdWrapper(
    val req: RewardReq
): AdWrapper<TTRewardVideoAd>() {

    internal val rewardLd = MutableLiveData(VERIFY_WAIT)

    /**
     * Any base status other than VALID passes through unchanged. VALID becomes LOADING while the
     * ad is null or its mediation manager is not ready.
     */
    override val status: AdStatus
        get() = if (super.status != AdStatus.VALID) {
            super.status
        } else {
            // 需要判断是否填充了
            if (ad?.mediationManager?.isReady != true) {
                AdStatus.LOADING
            } else {
                AdStatus.VALID
            }
        }

    /**
     * Posting fail here means a waiting watcher receives false instead of never being called.
     */
    override fun onClear(data: TTRewardVideoAd) {
        // 清理时如果仍在等待验证则视为失败
        if (rewardLd.value == VERIFY_WAIT) {
            rewardLd.postValue(VERIFY_FAIL)
        }
        data.mediationManager.destroy()
    }

    override fun isExpired(): Boolean {
        // 激励暂时没有特殊处理
        return super.isExpired()
    }

    /**
     * postValue applies the code later on the main thread, so this can be called from any thread.
     */
    fun verify(verifyCode: Int) {
        rewardLd.postValue(verifyCode)
    }

    /**
     * The callback gets true only for VERIFY_SUCCESS. Afterwards every observer of this owner on
     * rewardLd is removed, including those added by other watchReward calls.
     */
    fun watchReward(owner: LifecycleOwner, callback: (Boolean) -> Unit) {
        rewardLd.observe(owner) {
            if (it == VERIFY_WAIT) return@observe
            callback(it == VERIFY_SUCCESS)
            // 防止多次回调
            rewardLd.removeObservers(owner)
        }
    }

    companion object {
        const val VERIFY_WAIT = -1
        const val VERIFY_SUCCESS = 1
        const val VERIFY_FAIL = 0
    }
}

/*
 * Rewarded ad request: the base id with the REWARD type, plus an optional user id and extra, and a
 * flag for the success toast.
 */
package com.brivaza.adbase.reward

import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq

class RewardReq(
    adId: String, val userId: String? = null, val extra: String? = null,
    val successTips: Boolean = true
): BaseAdReq(adId, AdType.REWARD) {
    /**
     * These are set after construction. The loader passes them to the mediation slot only when
     * they are non-null.
     */
    var rewardName: String? = null
    var rewardAmount: Int? = null
}

package com.brivaza.adbase.chaping

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.brivaza.adbase.base.AdStatus
import com.brivaza.adbase.base.AdWrapper

class ChaPingAdWrapper : AdWrapper<TTFullScreenVideoAd>() {

    /**
     * Only a VALID state is re-checked against the mediation layer; every other state from the
     * base class is returned unchanged.
     */
    override val status: AdStatus get() {
        val state = super.status
        if (state == AdStatus.VALID) {
            val ad = this.ad
            // A loaded ad only counts as valid once the mediation layer reports it ready
            if (ad?.mediationManager?.isReady == true) {
                return AdStatus.VALID
            }
            // A loaded ad that is not yet ready reports LOADING, so callers keep waiting instead
            // of showing it.
            return AdStatus.LOADING
        }
        return super.status
    }

    /**
     * Releases the ad's mediation manager whenever the wrapper drops its data.
     */
    override fun onClear(data: TTFullScreenVideoAd) {
        data.mediationManager.destroy()
    }

}

/*
 * Shows a ready interstitial full-screen video on the held activity and then logs its eCPM
 * details; a wrapper without data is silently skipped.
 */
package com.brivaza.adbase.chaping

import android.app.Activity
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.base.utils.Logger

open class ChaPingDisplay(val activity: Activity) : AdDisplay<ChaPingAdWrapper> {

    private val logger by lazy { Logger.create("ChaPingDisplay", false) }

    override fun valid(wrapper: ChaPingAdWrapper) {
        wrapper.dataOrNull?.let {
            it.showFullScreenVideoAd(activity)
            AdDisplay.logEcpmInfo(it.mediationManager)
        }
    }
}

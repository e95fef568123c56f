package com.brivaza.adbase.chaping

import android.app.Activity
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.base.utils.u5da_2

open class ChaPingDisplay(val activity: Activity) : AdDisplay<ChaPingAdWrapper> {

    private val logger by lazy { u5da_2.א("ChaPingDisplay", false) }

    override fun valid(wrapper: ChaPingAdWrapper) {
        // Nothing is shown or logged when the wrapper holds no data.
        wrapper.dataOrNull?.let {
            it.showFullScreenVideoAd(activity)
            logEcpmInfo(it.mediationManager)
        }
    }
}

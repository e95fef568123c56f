/*
 * Lets callers request an interstitial ad by code id alone, wrapping that id in a request typed as
 * interstitial before loading it.
 */
package com.brivaza.adbase.chaping

import androidx.fragment.app.FragmentActivity
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.AdVm
import com.brivaza.adbase.base.BaseAdReq

/**
 * 插屏 View Model
 */
class ChaPingVM : AdVm<BaseAdReq, ChaPingAdWrapper>() {

    fun load(activity: FragmentActivity, id: String): ChaPingAdWrapper {
        return load(activity, BaseAdReq(id, AdType.INTERSTITIAL))
    }

}

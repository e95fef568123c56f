package com.brivaza.translate_ko.ads.csj

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import common.util.CommonUtils

/**
 * Forwards SDK callbacks to analytics. A render failure clears the held ad and a render success
 * marks it available.
 */
class AdInteractionListener(private val vm: CSJFeedVm) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View?, type: Int) {
        vm.trackAdEvent(0, "ad_click", null)
        CommonUtils.log(vm, "onAdClick")
    }

    override fun onAdShow(view: View?, type: Int) {
        vm.trackAdEvent(0, "ad_show", null)
        CommonUtils.log(vm, "onAdShow")
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        vm.trackAdEvent(code, "ad_error", "onRenderFail")
        CommonUtils.log(vm, "onRenderFail")
        vm.adHolder.clear()
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        vm.adHolder.setAvailable()
    }

}

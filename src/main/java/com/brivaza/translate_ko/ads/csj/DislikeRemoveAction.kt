/*
 * Clears the held feed ad when the user dislikes it.
 */
package com.brivaza.translate_ko.ads.csj

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class DislikeRemoveAction(private val vm: CSJFeedVm) : (TTNativeExpressAd) -> Unit {

    override fun invoke(ad: TTNativeExpressAd) {
        vm.adHolder.clear()
    }

}

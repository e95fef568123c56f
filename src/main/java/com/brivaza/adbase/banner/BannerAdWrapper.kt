/*
 * Wraps a loaded banner express ad so that clearing the wrapper destroys the ad.
 */
package com.brivaza.adbase.banner

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.adbase.base.AdWrapper

class BannerAdWrapper(): AdWrapper<TTNativeExpressAd>() {

    override fun onClear(data: TTNativeExpressAd) {
        data.destroy()
    }
}

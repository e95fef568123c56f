/*
 * Feed-ad wrapper whose clear step destroys the held ad object.
 */
package com.brivaza.adbase.feed

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.brivaza.adbase.base.AdWrapper

class FeedAdWrapper : AdWrapper<TTFeedAd>() {
    override fun onClear(data: TTFeedAd) {
        data.destroy()
    }
}

/*
 * Maps an AdType to a new loader bound to the given context; AdLoadManager calls it once per
 * request id and caches the result.
 */
package com.brivaza.adbase

import android.content.Context
import com.brivaza.adbase.banner.BannerLoader
import com.brivaza.adbase.base.AdLoader
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.chaping.InterstitialFullLoader
import com.brivaza.adbase.feed.FeedLoader
import com.brivaza.adbase.reward.RewardAdLoader

object AdFactory {
    fun createLoader(context: Context, type: AdType): AdLoader<*, *> {
        return when(type) {
            AdType.FEED -> {
                FeedLoader(context)
            }

            AdType.REWARD -> {
                RewardAdLoader(context)
            }

            AdType.INTERSTITIAL -> {
                InterstitialFullLoader(context)
            }
            AdType.BANNER -> {
                BannerLoader(context)
            }
            else -> {
                // Any other AdType fails at once, so a new ad type needs its own branch here.
                throw RuntimeException("不支持的类型")
            }
        }
    }
}

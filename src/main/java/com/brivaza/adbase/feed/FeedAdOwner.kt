/*
 * Keeps track of which feed ad wrappers are attached to a container view, storing the set in the
 * container's own view tag so no separate registry is needed. Adding a wrapper also tags its ad
 * view with the wrapper's hash code, so the view can still be found and removed later when the ad
 * object is gone. Removal and the clear helpers call clear() only on wrappers not already in CLEAR
 * status. A second tag records whether a display made the container visible itself.
 */
package com.brivaza.adbase.feed

import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.brivaza.adbase.R
import com.brivaza.adbase.base.AdStatus

object FeedAdOwner {
    private fun FeedAdWrapper.removeWrapperView(owner: ViewGroup) {
        // Prefers the ad's own view. Otherwise it scans the children for the hash-code tag that
        // addAd set.
        val view = (dataOrNull as? TTFeedAd)?.adView
        if (view != null) {
            owner.removeView(view)
        } else {
            // Without a view, find the child tagged with this wrapper's hash code
            val targetHashCode = hashCode()
            repeat(owner.childCount) {
                val child = owner.getChildAt(it)
                if (child.getTag(R.id.dt_ad_wrapper_tag) == targetHashCode) {
                    owner.removeViewAt(it)
                    // Returns from the whole function, not just the lambda, so only the first
                    // matching child is removed.
                    return
                }
            }
        }
    }


    fun addAd(owner: ViewGroup, adView: FeedAdWrapper) {
        getAllAds(owner).add(adView)
        // The tag is set only when the wrapper already holds data and that data has a view.
        adView.dataOrNull?.let {
            (it as TTFeedAd).adView?.setTag(R.id.dt_ad_wrapper_tag, adView.hashCode())
        }
    }

    /**
     * Creates the set and stores it in the tag on first access, so every later call on the same
     * owner gets the same instance.
     */
    fun getAllAds(owner: ViewGroup): HashSet<FeedAdWrapper> {
        var allAds = owner.getTag(R.id.dt_ad_owner_tag) as? HashSet<FeedAdWrapper>
        if (allAds == null) {
            allAds = HashSet()
            owner.setTag(R.id.dt_ad_owner_tag, allAds)
        }
        return allAds
    }

    fun isShowByAd(container: ViewGroup): Boolean {
        // A container that was never tagged counts as not shown by an ad.
        return (container.getTag(R.id.ad_container_show_by_ad) as? Boolean) ?: false
    }


    fun remove(owner: ViewGroup, adWrapper: FeedAdWrapper) {
        val removed = getAllAds(owner).remove(adWrapper)
        // A wrapper that is not in the set, for example one already removed, is ignored, so
        // repeated calls have no effect.
        if (removed) {
            if (adWrapper.status != AdStatus.CLEAR) {
                adWrapper.clear()
            }
            adWrapper.removeWrapperView(owner)
        }
    }


    fun setAllClear(owner: ViewGroup) {
        // Copies the set first, so changes made to it while wrappers are cleared do not disturb
        // the loop.
        val toList = getAllAds(owner).toList()
        toList.forEach {
            if (it.status != AdStatus.CLEAR) {
                it.clear()
            }
        }
    }

    fun setClear(owner: ViewGroup, adView: FeedAdWrapper) {
        val contains = getAllAds(owner).contains(adView)
        if (contains && adView.status != AdStatus.CLEAR) {
            adView.clear()
        }
    }

    fun setShowByAd(container: ViewGroup, value: Boolean) {
        container.setTag(R.id.ad_container_show_by_ad, value)
    }
}

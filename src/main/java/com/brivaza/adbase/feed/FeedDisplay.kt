/*
 * Shows feed ads in a container and hides the container again when the last ad leaves. valid()
 * makes the container visible, optionally clears the other ads, adds the ad view and registers it
 * with FeedAdOwner. clear() unregisters the wrapper and hides the container only if this code had
 * made it visible.
 */
package com.brivaza.adbase.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.base.utils.log

open class FeedDisplay(
    private val activity: Activity,
    val container: ViewGroup,
    private val removeOtherAd: Boolean = true
) : AdDisplay<FeedAdWrapper> {

    /**
     * Passes true, the same value as the default, as the third argument.
     */
    constructor(activity: Activity, container: ViewGroup) : this(activity, container, true)

    override fun clear(wrapper: FeedAdWrapper) {
        log("on Clear")
        val owner = FeedAdOwner
        owner.remove(container, wrapper)
        log { "child个数=${container.childCount}" }
        // Hides the container only if it was shown by an ad, so a container that was already
        // visible stays visible.
        if (owner.isShowByAd(container)) {
            if (owner.getAllAds(container).isEmpty()) {
                container.visibility = View.GONE
            }
        }
    }

    override fun valid(wrapper: FeedAdWrapper) {
        log("on Valid")
        val data = wrapper.getData()
        if (container.visibility != View.VISIBLE) {
            // The show-by-ad flag is set only when this call changes visibility.
            container.visibility = View.VISIBLE
            FeedAdOwner.setShowByAd(container, true)
        }
        // Clears the existing ads before the new view is added.
        if (removeOtherAd) {
            FeedAdOwner.setAllClear(container)
        }
        val view = data.adView
        val notAdd = view?.parent == null
        // A view that already has a parent is neither added again nor registered again.
        if (notAdd) {
            data.setActivityForDownloadApp(activity)
            AdDisplay.logEcpmInfo(data.mediationManager)
            container.addView(view)
            FeedAdOwner.addAd(container, wrapper)
        }
        // Both paths close the ad through wrapper.clear(). Picking a dislike reason always closes
        // it, while showing the dialog closes it only when closeDirect() is true.
        data.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                if (AdConfig.brige().closeDirect()) {
                    wrapper.clear()
                }
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                wrapper.clear()
            }

            override fun onCancel() {
            }
        })
    }

}

/*
 * Puts a banner wrapper's express ad view into a given container and takes it out again. valid
 * empties the container and registers a dislike callback that clears the wrapper when the user
 * picks an option. It then adds the ad view only if that view has no parent yet, so a view already
 * attached is never re-added. clear detaches the view only while this container is still its
 * parent.
 */
package com.brivaza.adbase.banner

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.base.utils.Logger

open class BannerDisplay(
    private val activity: FragmentActivity,
    private val container: ViewGroup
): AdDisplay<BannerAdWrapper> {

    private val logger = Logger.create("BannerDisplay", false)

    override fun clear(wrapper: BannerAdWrapper) {
        val ad = wrapper.dataOrNull?.expressAdView ?: return
        // A view now held by a different parent is left where it is.
        if (ad.parent != container) return
        container.removeView(ad)
    }

    override fun valid(wrapper: BannerAdWrapper) {
        container.removeAllViews()
        wrapper.dataOrNull?.also { ad ->
            ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {
                    logger.log("onCancel() called")
                }

                override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                    logger.log("onSelected() called with: p0 = $p0, p1 = $p1, p2 = $p2")
                    wrapper.clear()
                }

                override fun onShow() {
                    logger.log("onShow() called")
                }

            })
        }?.expressAdView.also { view ->
            if (view == null || view.parent != null) return
            container.removeAllViews()
            container.addView(view)
        }
    }
}

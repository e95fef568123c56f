/*
 * Wraps a native express ad in an AdHolder so a screen can place its view in a container. The
 * holder posts itself to holderLiveData whenever it reports a change. showIn, show and attachTo
 * all do the same work, and release takes the view out of its parent before destroying the ad.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.utils.log

class AdBannerLoader(val holderLiveData: MutableLiveData<AdBannerLoader>) : AdHolder<TTNativeExpressAd>() {
    /**
     * Set once the ad's view has been put in a container.
     */
    var shown = false

    override fun release(data: TTNativeExpressAd) {
        val parent = data.expressAdView?.parent
        if (parent is ViewGroup) {
            // This clears every child of the parent, not only the ad view.
            parent.removeAllViews()
            log("移除所有View")
        }
        data.destroy()
    }

    override fun notifyChanged() {
        holderLiveData.postValue(this)
    }

    fun showIn(container: ViewGroup) {
        container.removeAllViews()
        val v = isValid()
        container.visibility = if (v) View.VISIBLE else View.GONE
        if (v) {
            val ad = requireValue() as TTNativeExpressAd
            val expressAdView = ad.expressAdView
            shown = true
            // A view that already has a parent is not added again, since a view can belong to only
            // one ViewGroup.
            if (expressAdView.parent != null) {
                return
            }
            container.addView(expressAdView)
        }
    }

    fun show(container: ViewGroup) = showIn(container)

    fun attachTo(container: ViewGroup) = showIn(container)
}

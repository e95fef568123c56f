/*
 * Passes the bound express ad to onDislike when the user picks any option in the ad SDK's dislike
 * dialog; show and cancel events do nothing.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class DislikeCallback(
    private val onDislike: (ad: TTNativeExpressAd) -> Unit,
    private val ad: TTNativeExpressAd,
) : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {

    }

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        onDislike.invoke(ad)
    }

    override fun onCancel() {

    }
}

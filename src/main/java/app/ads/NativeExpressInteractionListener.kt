/*
 * Drives the interstitial holder from render callbacks: a successful render marks the ad available
 * and a failed render clears it. Show events go through reportError with code 1 and the message
 * ad_show.
 */
package app.ads

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Interstitial Ad interaction listener.
 */
class NativeExpressInteractionListener(private val vm: InteractionAdLoader) : TTNativeExpressAd.AdInteractionListener {
    override fun onAdShow(view: View?, type: Int) {
        InteractionAdLoader.reportError(vm, 1, "ad_show")
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        vm.holder.clear()
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        vm.holder.setAvailable()
    }

    override fun onAdDismiss() {

    }

    override fun onAdClicked(view: View?, type: Int) {

    }
}

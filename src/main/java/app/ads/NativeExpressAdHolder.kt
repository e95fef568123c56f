/*
 * Holds an interstitial express ad, posts itself to LiveData on every change and destroys replaced
 * ads. It marks the ad expired after showing it, so the same ad is never shown twice.
 */
package app.ads

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class NativeExpressAdHolder(
    private val holderLiveData: MutableLiveData<NativeExpressAdHolder>,
) : AdHolder<TTNativeExpressAd>() {
    override fun notifyChanged() {
        holderLiveData.postValue(this)
    }

    override fun release(value: TTNativeExpressAd) {
        value.destroy()
    }

    fun showAd(activity: Activity) {
        if (!isValid()) return

        requireValue().showInteractionExpressAd(activity)
        expired = true
    }
}

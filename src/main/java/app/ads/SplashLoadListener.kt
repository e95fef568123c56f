/*
 * Handles the result of a splash ad request. On success it attaches the interaction listener, adds
 * a download listener for download-type ads, and puts the ad view into the container. An error, a
 * null ad, a missing view or a timeout each set finishedState to true so the splash can end.
 * Errors and timeouts also send analytics events.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.brivaza.translate_ko.App
import com.umeng.analytics.MobclickAgent

class SplashLoadListener(
    private val viewModel: KoYinViewModel,
    private val container: ViewGroup,
) : TTAdNative.SplashAdListener {
    /**
     * 请求广告出错时回调
     * 可以拿到具体错误的代码和文字
     */
    override fun onError(code: Int, message: String?) {
        MobclickAgent.onEventObject(
            App.context,
            "ad_error", mapOf(
                "code" to code,
                "message" to (message ?: ""),
                "ad_position" to "splash",
            )
        )
        viewModel.finishedState.value = true;
    }

    /**
     * 请求广告成功后回调
     */
    override fun onSplashAdLoad(ad: TTSplashAd?) {
        // A null ad is reported with code -1 and the message ad_null, which sets it apart from
        // errors reported by the SDK.
        if (ad == null) {
            MobclickAgent.onEventObject(
                App.context,
                "ad_error", mapOf(
                    "code" to -1,
                    "message" to "ad_null",
                    "ad_position" to "splash",
                )
            )
            viewModel.finishedState.value = true
            return
        }

        val splashView = ad.splashView
        // A missing view ends the splash but, unlike a null ad, sends no analytics event.
        if (splashView == null) {
            viewModel.finishedState.value = true
            return
        }

        // 监听广告互动事件
        ad.setSplashInteractionListener(SplashInteractionListener(viewModel))

        if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(DownloadPauseListener())
        }
        // Earlier content is removed so the container holds only this view, and the container is
        // made visible in case it was hidden.
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(splashView)
    }

    /**
     * 请求广告超时时回调
     */
    override fun onTimeout() {
        MobclickAgent.onEventObject(
            App.context,
            "ad_timeout", mapOf("ad_position" to "splash")
        )
        viewModel.finishedState.value = true
    }
}

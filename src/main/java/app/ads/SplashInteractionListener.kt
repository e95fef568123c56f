/*
 * Reports splash ad clicks and shows as analytics events with log lines. It sets finishedState to
 * true when the user skips or the countdown ends, which lets KoYinViewModel recompute showState
 * together with ready and resumed.
 */
package app.ads

import android.view.View
import com.brivaza.base.utils.log
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.brivaza.translate_ko.App
import com.umeng.analytics.MobclickAgent

/**
 * 广告互动事件
 * 对应广告的事件监听：
 *  1，广告点击事件
 *  2，广告展示事件
 *  3，广告跳过事件
 *  4，广告倒计时结束
 */
class SplashInteractionListener(private val viewModel: KoYinViewModel) :
    TTSplashAd.AdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
        viewModel.log("点击广告")
        MobclickAgent.onEventObject(
            App.context,
            "ad_click", mapOf("ad_position" to "splash")
        )
    }

    override fun onAdShow(view: View?, type: Int) {
        MobclickAgent.onEventObject(
            App.context,
            "ad_show", mapOf("ad_position" to "splash")
        )
        viewModel.log("广告开始展示," + type + ", " + view?.id)
    }

    /**
     * Skipping finishes the splash the same way as the countdown ending, but without a log line.
     */
    override fun onAdSkip() {
        viewModel.finishedState.value = true
    }

    override fun onAdTimeOver() {
        viewModel.log("开屏广告倒计时结束")
        viewModel.finishedState.value = true
    }
}

/*
 * Maps reward video playback callbacks onto the loader's LiveData. Closing, completing or skipping
 * the video sets rewardLoadState to SUCCESS, and a video error sets FAIL. All of these use
 * setValue, so the callbacks have to arrive on the main thread.
 */
package app.ads

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brivaza.translate_ko.App
import com.drarorix.base.viewmodels.LoadState

class RewardAdInteractionListener(
    private val viewModel: RewardAdLoader,
    private val key: String,
) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {
        viewModel.rewardLoadState.value = LoadState.SUCCESS
    }

    //视频播放完成回调
    override fun onVideoComplete() {
        viewModel.rewardLoadState.value = LoadState.SUCCESS
    }

    override fun onVideoError() {
        viewModel.rewardLoadState.value = LoadState.FAIL
    }

    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        code: Int,
        msg: String?,
    ) {
        Log.i(
            "CSJVideoVM",
            "rewardVerify=$rewardVerify, rewardAmount=$rewardAmount, rewardName=$rewardName, code=$code, msg=$msg"
        )
        // An unverified reward only toasts the SDK's message, when one is given. A verified reward
        // publishes a RewardResult for the key that was passed at load time.
        if (!rewardVerify) {
            if (msg != null) {
                Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
            }
        } else {
            viewModel.rewardLiveData.value = RewardResult(key, false)
        }
    }

    override fun onSkippedVideo() {
        viewModel.rewardLoadState.value = LoadState.SUCCESS
    }

    override fun onRewardArrived(b: Boolean, i: Int, bundle: Bundle?) {

    }
}

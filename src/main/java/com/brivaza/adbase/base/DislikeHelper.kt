package com.brivaza.adbase.base

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTClientBidding
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.adbase.AdConfig

object DislikeHelper {
    private const val TAG = "DislikeHelper"
    fun bindListener(
        activity:Activity,
        ad: TTNativeExpressAd,
        onRemove: (TTClientBidding) -> Unit,
    ) {

        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            // A chosen reason removes the ad; cancelling the dialog keeps it.
            override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                Log.d(TAG, "onSelected() called with: p0 = $p0, p1 = $p1, p2 = $p2")
                onRemove(ad)
            }

            override fun onShow() {
                Log.d(TAG, "onShow() called")
                // Whether merely showing the dislike dialog removes the ad depends on
                // configuration.
                if (AdConfig.brige().closeDirect())
                    onRemove(ad)
            }

            override fun onCancel() {
                Log.d(TAG, "onCancel() called")
            }

        })
    }
}

// Part of the ByteDance/Pangle ad SDK stand-in: what a placeholder ad looks like, and the one switch a test
// may turn: whether the reward video a user closes was watched to the end. The stand-in grants nothing by itself.
package com.bytedance.sdk.openadsdk;

public final class StandInAds {
    /** The word every placeholder ad shows, and the tag of its root view. */
    public static final String LABEL = "广告";
    /** Tag of the view that closes or skips a placeholder ad (splash 跳过, interstitial/video 关闭, feed ×). */
    public static final String CLOSE_TAG = "ad_close";

    /**
     * Set only by a test's own call: the reward video then counts as watched to the end when it closes,
     * and its listener gets onVideoComplete and onRewardVerify(true, …). By default it closes unwatched.
     */
    public static volatile boolean rewardVideoWatched = false;

    /** How long (real time, ms) a splash ad stays on screen before its countdown ends. */
    public static volatile long splashMillis = 400;

    private StandInAds() {
    }
}

// Part of the ByteDance/Pangle ad SDK stand-in: a TTAdNative whose every load ends in the "no ad" error callback, on the main thread.
package com.bytedance.sdk.openadsdk;

final class NoFillAdNative implements TTAdNative {
    /** The SDK's "no ad" answer. */
    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MSG = "no ad (ads are not served in this build)";

    @Override
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_CODE, NO_AD_MSG);
            }
        });
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MSG));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        fail(listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        fail(listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        fail(listener);
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        fail(listener);
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        fail(listener);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        fail(listener);
    }

    private static void fail(final ErrorListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_CODE, NO_AD_MSG);
            }
        });
    }
}

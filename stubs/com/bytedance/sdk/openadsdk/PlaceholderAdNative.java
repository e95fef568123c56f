// Part of the ByteDance/Pangle ad SDK stand-in: a TTAdNative that fills every request with a plain placeholder ad
// (a solid coloured view with the word 广告, no network) and reports show, click and close through the app's
// listeners on the main thread. Splash: a full view whose countdown (StandInAds.splashMillis) ends it, 跳过 skips it.
// Feed/banner: an express view, × is the dislike. Interstitial: a dialog, 关闭 dismisses it. Reward video: a
// full-screen dialog; 关闭 ends it, verified only when a test set StandInAds.rewardVideoWatched.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every load request on the main thread with placeholder ads built locally. It makes no
 * network request and never calls onError, while the real SDK fetches ads from its servers and can
 * fail. Each ad object builds its view lazily and only once, then passes show, click, skip, close
 * and reward events to the listener the app has set. A listener set after an event misses that
 * event. A destroyed ad reports itself not ready, and later renders, shows and splash endings are
 * dropped.
 */
final class PlaceholderAdNative implements TTAdNative {
    static final int SPLASH_COLOR = 0xFF3949AB;
    static final int FEED_COLOR = 0xFFFFA000;
    static final int INTERSTITIAL_COLOR = 0xFF8E24AA;
    static final int VIDEO_COLOR = 0xFF43A047;
    /** The placeholders open a page when clicked; none is an app download. */
    static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout argument is ignored and onTimeout is never called here, while the real SDK gives
     * up once the timeout passes.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        final SplashAd ad = new SplashAd(context, adSlot);
        TTAdSdk.post(() -> listener.onSplashAdLoad(ad));
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, false);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, true);
    }

    private void loadExpress(AdSlot adSlot, final NativeExpressAdListener listener, boolean interstitial) {
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) ads.add(new ExpressAd(context, adSlot, interstitial));
        TTAdSdk.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final RewardVideoAd ad = new RewardVideoAd(context, adSlot);
        TTAdSdk.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** The placeholder: a solid [color] frame with 广告 in the middle and, when [closeText] is given, a close view. */
    static FrameLayout placeholder(Context ctx, int color, String closeText, int heightDp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(ctx);
        root.setTag(StandInAds.LABEL);
        root.setBackgroundColor(color);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (heightDp * density)));
        TextView label = new TextView(ctx);
        label.setText(StandInAds.LABEL);
        label.setTextColor(Color.WHITE);
        label.setTextSize(20);
        root.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        if (closeText != null) {
            TextView close = new TextView(ctx);
            close.setText(closeText);
            close.setTag(StandInAds.CLOSE_TAG);
            close.setTextColor(Color.WHITE);
            close.setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (4 * density));
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return root;
    }

    static void onClose(View placeholder, View.OnClickListener l) {
        placeholder.findViewWithTag(StandInAds.CLOSE_TAG).setOnClickListener(l);
    }

    /** Runs [r] the first time [v] is attached to a window (the ad is on screen). */
    static void onFirstAttach(View v, final Runnable r) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean done;

            @Override
            public void onViewAttachedToWindow(View view) {
                if (!done) {
                    done = true;
                    r.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    /** What every placeholder ad object shares: its request, its mediation state, destroy. */
    abstract static class Ad implements TTClientBidding, MediationBaseManager {
        final Context context;
        final AdSlot slot;
        boolean destroyed;

        Ad(Context context, AdSlot slot) {
            this.context = context;
            this.slot = slot;
        }

        /**
         * Always the browser type here; the real SDK reports each ad's own type, such as a
         * download.
         */
        public int getInteractionType() {
            return INTERACTION_TYPE_BROWSER;
        }

        /**
         * Ignored here; in the real SDK, download ads report their progress through this listener.
         */
        public void setDownloadListener(TTAppDownloadListener listener) {
            // no app download behind a placeholder
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            Map<String, Object> info = new HashMap<>();
            info.put("prime_rit", slot.getCodeId());
            return info;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return this;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return null;
        }

        @Override
        public boolean isReady() {
            return !destroyed;
        }

        @Override
        public boolean isExpress() {
            return true;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    static final class SplashAd extends Ad implements TTSplashAd {
        private TTSplashAd.AdInteractionListener listener;
        private View view;
        private boolean ended;

        SplashAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        @Override
        public View getSplashView() {
            if (view != null) return view;
            final View v = placeholder(context, SPLASH_COLOR, "跳过", -1);
            view = v;
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            onClose(v, x -> end(true));
            onFirstAttach(v, () -> {
                if (listener != null) listener.onAdShow(v, getInteractionType());
            });
            // the countdown runs from the moment the ad hands its view over
            Thread countdown = new Thread(() -> {
                try {
                    Thread.sleep(StandInAds.splashMillis);
                } catch (InterruptedException e) {
                    return;
                }
                TTAdSdk.post(() -> end(false));
            }, "splash-ad-countdown");
            countdown.setDaemon(true);
            countdown.start();
            return v;
        }

        private void end(boolean skipped) {
            if (ended || destroyed) return;
            ended = true;
            if (listener != null) {
                if (skipped) listener.onAdSkip();
                else listener.onAdTimeOver();
            }
        }

        @Override
        public void setSplashInteractionListener(TTSplashAd.AdInteractionListener listener) {
            this.listener = listener;
        }
    }

    /** Feed/banner (shown in a container) or interstitial (shown in its own dialog) express ad. */
    static final class ExpressAd extends Ad implements TTNativeExpressAd {
        private final boolean interstitial;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;
        private View view;
        private Dialog dialog;

        ExpressAd(Context context, AdSlot slot, boolean interstitial) {
            super(context, slot);
            this.interstitial = interstitial;
        }

        @Override
        public View getExpressAdView() {
            if (view != null) return view;
            float h = slot.getExpressViewAcceptedHeight();
            final View v = placeholder(context, interstitial ? INTERSTITIAL_COLOR : FEED_COLOR,
                    interstitial ? "关闭" : "×", h > 0 ? (int) h : 90);
            view = v;
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            if (interstitial) {
                onClose(v, x -> {
                    if (dialog != null) dialog.dismiss();
                });
            } else {
                onClose(v, x -> {
                    if (dislike == null) return;
                    dislike.onShow();
                    dislike.onSelected(0, "不感兴趣", false);
                });
                onFirstAttach(v, () -> {
                    if (listener != null && !destroyed) listener.onAdShow(v, getInteractionType());
                });
            }
            return v;
        }

        /**
         * Always reports success, later on the main thread, and never calls onRenderFail, unlike
         * the real SDK, whose rendering can fail.
         */
        @Override
        public void render() {
            TTAdSdk.post(() -> {
                if (destroyed || listener == null) return;
                View v = getExpressAdView();
                listener.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            });
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (destroyed || (dialog != null && dialog.isShowing())) return;
            final View v = getExpressAdView();
            detach(v);
            dialog = new Dialog(activity);
            // the accepted size of the request (dp), as the view's own size in the dialog
            float density = activity.getResources().getDisplayMetrics().density;
            float w = slot.getExpressViewAcceptedWidth();
            float h = slot.getExpressViewAcceptedHeight();
            dialog.setContentView(v, new ViewGroup.LayoutParams(
                    w > 0 ? (int) (w * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                    h > 0 ? (int) (h * density) : (int) (90 * density)));
            dialog.setOnShowListener(d -> {
                if (listener != null) listener.onAdShow(v, getInteractionType());
            });
            dialog.setOnDismissListener(d -> {
                if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
            });
            dialog.show();
        }

        @Override
        public void destroy() {
            super.destroy();
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislike = callback;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }
    }

    abstract static class VideoAd extends Ad {
        private Dialog dialog;
        private boolean shown;

        VideoAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        void showVideo(Activity activity) {
            if (destroyed || shown) return;
            shown = true;
            final View v = placeholder(activity, VIDEO_COLOR, "关闭", -1);
            v.setOnClickListener(x -> onBarClick());
            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.setContentView(v);
            onClose(v, x -> dialog.dismiss());
            dialog.setOnShowListener(d -> onShown());
            dialog.setOnDismissListener(d -> onClosed());
            dialog.show();
        }

        abstract void onShown();

        abstract void onBarClick();

        abstract void onClosed();
    }

    static final class RewardVideoAd extends VideoAd implements TTRewardVideoAd {
        private final long expiration = System.currentTimeMillis() + 3_600_000L;
        private RewardAdInteractionListener listener;

        RewardVideoAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        @Override
        public long getExpirationTimestamp() {
            return expiration;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            showVideo(activity);
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customSceneName) {
            showVideo(activity);
        }

        @Override
        void onShown() {
            if (listener != null) listener.onAdShow();
        }

        @Override
        void onBarClick() {
            if (listener != null) listener.onAdVideoBarClick();
        }

        /**
         * The reward rests only on StandInAds.rewardVideoWatched and the slot's reward settings,
         * never on a played video as in the real SDK, and onVideoError is never called.
         */
        @Override
        void onClosed() {
            if (listener == null) return;
            if (StandInAds.rewardVideoWatched) {
                MediationAdSlot m = slot.getMediationAdSlot();
                int amount = m != null && m.getRewardAmount() > 0 ? m.getRewardAmount() : 1;
                String name = m != null && m.getRewardName() != null ? m.getRewardName() : "reward";
                listener.onVideoComplete();
                listener.onRewardVerify(true, amount, name, 0, null);
                Bundle extra = new Bundle();
                extra.putString("reward_extra_key_reward_name", name);
                extra.putInt("reward_extra_key_reward_amount", amount);
                listener.onRewardArrived(true, 0, extra);
            } else {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        }
    }
}

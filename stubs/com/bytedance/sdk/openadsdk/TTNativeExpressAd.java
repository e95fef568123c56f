// Stand-in for the ByteDance/Pangle ad SDK TTNativeExpressAd (express/banner/interstitial ad object).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Express ad object; the placeholder never calls onRenderFail, and calls onAdDismiss only when an
 * interstitial dialog is dismissed.
 */
public interface TTNativeExpressAd extends TTClientBidding {
    View getExpressAdView();

    int getInteractionType();

    void render();

    void destroy();

    void showInteractionExpressAd(Activity activity);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setDownloadListener(TTAppDownloadListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}

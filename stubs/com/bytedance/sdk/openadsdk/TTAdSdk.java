// Stand-in for the ByteDance/Pangle ad SDK entry point com.bytedance.sdk.openadsdk.TTAdSdk: no network; every ad
// request fills with a plain placeholder (PlaceholderAdNative; test switch in StandInAds).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    /** Answer of the SDK when a config lacks its app id. */
    public static final int INIT_ERROR_NO_APP_ID = 4000;

    private static volatile TTAdConfig config;
    private static volatile boolean initSuccess;
    private static volatile String initError;
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new PlaceholderAdNative(context);
        }
    };

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    /** Stores the config; the SDK counts as initialised when the config names an app id. */
    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAppId())) {
            initSuccess = false;
            initError = "appId is empty";
        } else {
            initSuccess = true;
            initError = null;
        }
        return initSuccess;
    }

    public static void init(Context context, TTAdConfig adConfig, final InitCallback callback) {
        final boolean ok = init(context, adConfig);
        final String error = initError;
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) callback.success();
                else callback.fail(INIT_ERROR_NO_APP_ID, error);
            }
        });
    }

    /** Reports the result of the last init() (a start without init fails). */
    public static void start(final Callback callback) {
        if (callback == null) return;
        final boolean ok = initSuccess;
        final String error = config == null ? "init not called" : initError;
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) callback.success();
                else callback.fail(INIT_ERROR_NO_APP_ID, error);
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

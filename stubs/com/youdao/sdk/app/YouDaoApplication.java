// Stand-in for the Youdao SDK's com.youdao.sdk.app.YouDaoApplication: holds the context and app key of the SDK.
package com.youdao.sdk.app;

import android.content.Context;

public final class YouDaoApplication {
    /** The app key given to init (read by the SDK's log upload). */
    public static String mAppKey;
    private static Context applicationContext;
    private static boolean foreignVersion;

    private YouDaoApplication() {
    }

    public static void init(Context context, String appKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAppKey = appKey;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** Whether the SDK talks to the overseas host; this build uses the domestic one. */
    public static boolean isForeignVersion() {
        return foreignVersion;
    }
}

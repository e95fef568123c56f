// Stand-in for the Umeng common SDK com.umeng.commonsdk.UMConfigure: remembers the settings, starts nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile boolean logEnabled;
    private static volatile boolean preInitDone;
    private static volatile boolean initDone;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
        preInitDone = true;
    }

    public static void init(Context context, String key, String ch, int type, String pushSecret) {
        appKey = key;
        channel = ch;
        deviceType = type;
        initDone = true;
    }

    public static boolean isPreInit() {
        return preInitDone;
    }

    public static boolean getInitStatus() {
        return initDone;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getDeviceType() {
        return deviceType;
    }
}

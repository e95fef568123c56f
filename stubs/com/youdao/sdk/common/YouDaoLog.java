// Stand-in for the Youdao SDK's com.youdao.sdk.common.YouDaoLog: its log lines go to android.util.Log.
package com.youdao.sdk.common;

import android.util.Log;

public final class YouDaoLog {
    private static final String TAG = "YouDaoSdk";

    private YouDaoLog() {
    }

    public static void e(String message) {
        Log.e(TAG, message == null ? "null" : message);
    }
}

// Stand-in for the Youdao SDK's com.youdao.sdk.app.other.CommonParams: the device/app parameters sent with each SDK request.
package com.youdao.sdk.app.other;

import android.content.Context;
import android.os.Build;

import com.youdao.sdk.app.YouDaoApplication;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    static final String SDK_VERSION = "stand-in-1.0";
    private final Context context;

    public CommonParams(Context context) {
        this.context = context;
    }

    /** A new map each call, so callers may add to it. */
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("appKey", YouDaoApplication.mAppKey == null ? "" : YouDaoApplication.mAppKey);
        p.put("sdkVersion", SDK_VERSION);
        p.put("os", "android");
        p.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        p.put("model", Build.MODEL == null ? "" : Build.MODEL);
        if (context != null) p.put("packageName", context.getPackageName());
        return p;
    }
}

// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.common.MLApplication: the app's context, settings and credentials (API key / access token) for the ML services.
package com.huawei.hms.mlsdk.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class MLApplication {
    private static final String DEFAULT_NAME = "[DEFAULT]";
    private static volatile MLApplication instance;

    private Context appContext;
    private final String appName;
    private MLApplicationSetting appSetting;
    private volatile String apiKey;
    private volatile String accessToken;

    private MLApplication(Context context, String appName) {
        this.appContext = context;
        this.appName = appName;
    }

    /** The default instance; its context is the running Application when initialize was not called. */
    public static MLApplication getInstance() {
        if (instance == null) {
            synchronized (MLApplication.class) {
                if (instance == null) instance = new MLApplication(currentApplication(), DEFAULT_NAME);
            }
        }
        return instance;
    }

    public static MLApplication initialize(Context context) {
        MLApplication app = getInstance();
        app.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app;
    }

    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public Context getAppContext() {
        if (appContext == null) appContext = currentApplication();
        return appContext;
    }

    public String getAppName() {
        return appName;
    }

    public MLApplicationSetting getAppSetting() {
        return appSetting;
    }

    public void setAppSetting(MLApplicationSetting setting) {
        this.appSetting = setting;
    }

    /** Key of this application in caches: its name and package. */
    public String getUniqueKey() {
        Context ctx = getAppContext();
        return appName + "|" + (ctx == null ? "" : ctx.getPackageName());
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** The access token when one was set, else the API key (sent as "Bearer ..."). */
    public String getAuthorizationToken() {
        return !TextUtils.isEmpty(accessToken) ? accessToken : apiKey;
    }

    /** The app's identity for the kit's events and remote calls. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        Context ctx = getAppContext();
        MLApplicationSetting setting = appSetting != null ? appSetting : (ctx == null ? null : MLApplicationSetting.fromResource(ctx));
        bundle.putString("appName", appName);
        if (setting != null) {
            bundle.putString("appid", setting.getAppId());
            bundle.putString("packagename", setting.getPackageName());
            bundle.putString("certFingerprint", setting.getCertFingerprint());
        }
        bundle.putString("apiKey", apiKey);
        return bundle;
    }
}

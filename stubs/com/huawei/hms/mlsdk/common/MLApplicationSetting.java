// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.common.MLApplicationSetting: app id, package, certificate fingerprint and service URLs of the app.
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.hms.ml.grs.GrsUtils;

import java.util.List;

public class MLApplicationSetting {
    /** Manifest meta-data of the HMS app id, as "appid=12345" or the bare id. */
    static final String META_APP_ID = "com.huawei.hms.client.appid";

    private final String appId;
    private final String packageName;
    private final String certFingerprint;
    private final List<String> mlServiceUrls;

    public MLApplicationSetting(String appId, String packageName, String certFingerprint, List<String> mlServiceUrls) {
        this.appId = appId;
        this.packageName = packageName;
        this.certFingerprint = certFingerprint;
        this.mlServiceUrls = mlServiceUrls;
    }

    /** Reads the app id from the manifest meta-data; the service URLs are GrsUtils' (https). */
    public static MLApplicationSetting fromResource(Context context) {
        String appId = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(META_APP_ID);
            if (value != null) {
                appId = String.valueOf(value);
                if (appId.startsWith("appid=")) appId = appId.substring("appid=".length());
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // no meta-data: empty app id
        }
        return new MLApplicationSetting(appId, context.getPackageName(), "",
                GrsUtils.addHttpsHeaders(GrsUtils.getUrls(context, false)));
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCertFingerprint() {
        return certFingerprint;
    }

    public List<String> getMLServiceUrls() {
        return mlServiceUrls;
    }
}

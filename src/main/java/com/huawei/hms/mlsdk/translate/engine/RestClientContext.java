/*
 * Carries the Android context and ML application setting that the REST classes use, and fills a
 * RequestHeadersBuilder with the fixed set of headers sent to the cloud server.
 * RequestHeadersBuilder's constructor calls buildHeaders with itself and stores the returned map
 * as its headers. That map is the builder's own map, filled in place. The SDK version header value
 * comes from the app's manifest meta-data.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.hms.ml.common.utils.CountryCodeBean;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;

import java.util.Map;
import java.util.UUID;

/**
 * RestClientContext
 *
 */
public final class RestClientContext {
    private static final String TAG = "RestClientContext";
    public final Context appContext;
    public final MLApplicationSetting appSetting;

    /**
     * RestClientContext
     * @param application MLApplication
     */
    public RestClientContext(MLApplication application) {
        appContext = application.getAppContext();
        // Settings attached to the application take precedence; otherwise they are loaded from the
        // app's resources through MLApplicationSetting.fromResource.
        if (application.getAppSetting() != null) {
            appSetting = application.getAppSetting();
        } else {
            appSetting = MLApplicationSetting.fromResource(appContext);
        }
    }

    /**
     * Reads the version from manifest meta-data. When the first read gives an empty value, a
     * second read with "UNKNOWN" as default covers a missing key or a missing meta-data bundle.
     */
    private String getMlkitVersion() {
        String version = getMetaData(appContext, "com.huawei.hms.client.service.name:ml-computer-translate", "");
        if (TextUtils.isEmpty(version)) {
            version = getMetaData(appContext, "com.huawei.hms.client.service.name:ml-computer-translate", "UNKNOWN");
        }
        return version;
    }

    /**
     * buildHeaders for cloud server
     *
     * @param builder Header builder
     * @return Headers
     */
    public Map<String, String> buildHeaders(RequestHeaders.RequestHeadersBuilder builder) {
        // Each header goes into the builder's map, so a later addHeader with the same key
        // overwrites the value set here.
        builder.addHeader("Content-Type", "application/json");
        // A new random UUID is made on each call, so every builder carries its own request id.
        builder.addHeader("X-Request-ID", String.valueOf(UUID.randomUUID()));
        builder.addHeader("X-User-Agent", "X-User-Agent");
        builder.addHeader("appId", appSetting.getAppId());
        builder.addHeader("HMS-APPLICATION-ID", appSetting.getAppId());
        builder.addHeader("X-Package-Name", appSetting.getPackageName());
        builder.addHeader("X-Country-Code", new CountryCodeBean(appContext, false).getCountryCode());
        builder.addHeader("supplierId", "supplierId");
        builder.addHeader("accept", "application/json");
        builder.addHeader("certFingerprint", appSetting.getCertFingerprint());
        // The token is taken from the MLApplication singleton, not from the application this
        // context was built with.
        builder.addHeader("Authorization", "Bearer " + MLApplication.getInstance().getAuthorizationToken());
        builder.addHeader("X-Mlkit-Version", getMlkitVersion());
        // build() wraps this builder, and RequestHeaders reads back the builder's own headers map,
        // so the returned map is the one just filled.
        return builder.build().getHeaders();
    }

    /**
     * Get the application setting
     *
     * @return the application setting
     */
    public MLApplicationSetting getAppSetting() {
        return appSetting;
    }

    /**
     * Get the application Context
     *
     * @return the application Context
     */
    public Context getAppContext() {
        return appContext;
    }

    /**
     * getMetaData
     * @param context Context
     * @param k String
     * @param defValue defValue
     * @return String
     */
    private String getMetaData(Context context, String k, String defValue) {
        // Looks up meta-data for the running app's own package. A NameNotFoundException is logged,
        // and then defValue is returned, as it is when the meta-data bundle is null.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                return applicationInfo.metaData.getString(k, defValue);
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            SmartLog.e(TAG, "getMetadata PackageManager.NameNotFoundExp");
        }
        return defValue;
    }
}

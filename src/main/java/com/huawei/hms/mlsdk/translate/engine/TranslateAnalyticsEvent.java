/*
 * Carries the figures of one translation call for an analytics event: language pair, character
 * count, start and end times, duration and outcome. TranslateHaAdapter fills these fields step by
 * step through the setters. The overridden getters supply the event's fixed identity strings, a
 * bundle of app details and an ordered key/value map of the fields.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.common.ha.event.BaseInfoGatherEvent;
import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.LinkedHashMap;

public class TranslateAnalyticsEvent extends BaseInfoGatherEvent {
    public String sourceLanguage;

    public String destLanguage;

    public long startTime;

    public long endTime;

    public int charNum;

    /**
     * Measured in milliseconds from startTime when the adapter handles tag 3.
     */
    public int costTime;

    public String result;

    public String resultDetail;

    public TranslateAnalyticsEvent() {

    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setCharNum(int charNum) {
        this.charNum = charNum;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public void setDestLanguage(String destLanguage) {
        this.destLanguage = destLanguage;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public long getStartTime() {
        return this.startTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }

    @Override
    public String getApiName() {
        return "MLKitTranslate-" + "MLKitTranslate";
    }

    @Override
    public Bundle getAppInfo() {
        // Stays "defaultValue" when the package lookup fails, and the meta-data getString also
        // falls back to it when the key is absent.
        String orchestrationMetaData = "defaultValue";
        try {
            ApplicationInfo appInfo = MLApplication.getInstance().getAppContext().getPackageManager().
                    getApplicationInfo(MLApplication.getInstance().getAppContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            orchestrationMetaData = appInfo.metaData
                    .getString("com.huawei.hms.client.service.name:mlkittranslate", "defaultValue");
        } catch (PackageManager.NameNotFoundException e) {
            SmartLog.e("AnalyticsEvent", "getMetadata PackageManager.NameNotFoundExp");
        }
        // The app bundle comes from the shared application object, with the API name and the
        // meta-data value added on top.
        Bundle bundle = MLApplication.getInstance().toBundle();
        bundle.putString("apiName", getApiName());
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", orchestrationMetaData);
        return bundle;
    }

    @Override
    public String getModuleName() {
        return "MLKitTranslate";
    }

    @Override
    public String getModuleVersion() {
        return "3.5.0.302";
    }

    @Override
    public String getModelApkVersion() {
        return "";
    }

    @Override
    public String getEventId() {
        return "107001";
    }

    @Override
    public String getExtension(String paraName) {
        return "";
    }

    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        LinkedHashMap<String, String> customizedData = new LinkedHashMap<>();
        customizedData.put("sourceLanguage", this.sourceLanguage);
        customizedData.put("destLanguage", this.destLanguage);
        // Zero numeric fields are sent as empty strings, so an unset value and a real zero look
        // the same. String fields are put in as they are and may be null.
        customizedData.put("startTime", this.startTime == 0 ? "" : String.valueOf(this.startTime));
        customizedData.put("endTime", this.endTime == 0 ? "" : String.valueOf(this.endTime));
        customizedData.put("charNum", this.charNum == 0 ? "" : String.valueOf(this.charNum));
        customizedData.put("costTime", this.costTime == 0 ? "" : String.valueOf(this.costTime));
        customizedData.put("result", this.result);
        customizedData.put("resultDetail", this.resultDetail);
        return customizedData;
    }
}

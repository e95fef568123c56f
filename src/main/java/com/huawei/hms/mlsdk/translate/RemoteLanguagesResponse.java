/*
 * Gson model of the supported-languages reply: parseLanguages treats retCode "0" as success and
 * then reads the entries under data.supportedLanguages.
 */
package com.huawei.hms.mlsdk.translate;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.List;

public class RemoteLanguagesResponse {
    @KeepOriginal
    public DataBean data;
    @KeepOriginal
    public String retCode;
    @KeepOriginal
    public String retMsg;

    public DataBean getData() {
        return this.data;
    }

    public String getRetCode() {
        return this.retCode;
    }

    /**
     * Either this object or its list may be absent in a reply; parseLanguages returns null when
     * data is missing.
     */
    public static class DataBean {
        @KeepOriginal
        public List<RemoteLanguageResult> supportedLanguages;

        public List<RemoteLanguageResult> getSupportedLanguages() {
            return this.supportedLanguages;
        }
    }
}

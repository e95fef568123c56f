/*
 * One translated text with its source and target language codes, readable through either the
 * public fields or the getters, which return them unchanged.
 */
package com.huawei.hms.mlsdk.translate.cloud.bo;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class RemoteTranslateResult {
    @KeepOriginal
    public String sourceLanguage;
    @KeepOriginal
    public String targetLanguage;
    @KeepOriginal
    public String text;

    public String getSourceLanguage() {
        return this.sourceLanguage;
    }

    public String getTargetLanguage() {
        return this.targetLanguage;
    }

    public String getText() {
        return this.text;
    }
}

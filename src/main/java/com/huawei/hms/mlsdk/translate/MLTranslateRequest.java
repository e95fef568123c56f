/*
 * Carries the body of a cloud translate call; Gson serializes its three public fields as the JSON
 * request. The constructor copies the given texts, and a null or empty list becomes one empty
 * string, so after construction sourceTexts holds at least one entry, which the length check in
 * MLRemoteTranslator reads as element 0.
 */
package com.huawei.hms.mlsdk.translate;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.ArrayList;
import java.util.List;

public class MLTranslateRequest {
    @KeepOriginal
    public List<String> sourceTexts = new ArrayList();
    @KeepOriginal
    public String sourceLanguage;
    @KeepOriginal
    public String targetLanguage;

    public List<String> getSourceTexts() {
        return this.sourceTexts;
    }

    /**
     * Used to blank the source language when the setting asks for auto detection.
     */
    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public MLTranslateRequest(String sourceLanguage, String targetLanguage, List<String> list) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        if (list == null || list.isEmpty()) {
            this.sourceTexts.add("");
        } else {
            this.sourceTexts.addAll(list);
        }
    }
}

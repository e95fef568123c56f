/*
 * Holds the list of translated results. Unlike RemoteSupportedLangData the list has no initial
 * value, so it is null until set.
 */
package com.huawei.hms.mlsdk.translate.cloud.bo;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.List;

public class RemoteTranslatedResultData {
    @KeepOriginal
    public List<RemoteTranslateResult> translatedResults;

    public List<RemoteTranslateResult> getTranslatedResults() {
        return this.translatedResults;
    }
}

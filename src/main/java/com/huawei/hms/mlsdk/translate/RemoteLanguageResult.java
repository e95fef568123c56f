/*
 * Gson model of one entry in the supported-languages reply; only language is read, when
 * toSortedLanguageSet builds the cloud language set.
 */
package com.huawei.hms.mlsdk.translate;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class RemoteLanguageResult {
    @KeepOriginal
    public boolean asSource;
    @KeepOriginal
    public boolean asTarget;
    @KeepOriginal
    public String language;
    @KeepOriginal
    public String name;

    public String getLanguage() {
        return this.language;
    }
}

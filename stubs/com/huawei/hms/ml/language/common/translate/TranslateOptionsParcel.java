// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.translate.TranslateOptionsParcel: language pair and app info of an on-device translation.
package com.huawei.hms.ml.language.common.translate;

import android.os.Bundle;

public class TranslateOptionsParcel {
    public final String sourceLangCode;
    public final String targetLangCode;
    public final Bundle bundle;

    public TranslateOptionsParcel(String sourceLangCode, String targetLangCode, Bundle bundle) {
        this.sourceLangCode = sourceLangCode;
        this.targetLangCode = targetLangCode;
        this.bundle = bundle;
    }
}

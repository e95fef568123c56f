// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.translate.TranslateParcel: the on-device translate module's answer.
package com.huawei.hms.ml.language.common.translate;

public class TranslateParcel {
    public String result;

    public TranslateParcel(String result) {
        this.result = result;
    }
}

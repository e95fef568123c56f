// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.translate.TranslateFrameParcel: the text sent to the on-device translate module, with the caller's id and name.
package com.huawei.hms.ml.language.common.translate;

public class TranslateFrameParcel {
    public final String text;
    public final String clientId;
    public final String clientName;

    public TranslateFrameParcel(String text, String clientId, String clientName) {
        this.text = text;
        this.clientId = clientId;
        this.clientName = clientName;
    }
}

/*
 * Holds a return code, a return message and a translated-results payload. Getters exist only for
 * data and retCode, so retMsg is read through its public field.
 */
package com.huawei.hms.mlsdk.translate.cloud.bo;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class RemoteTranslateResponse {
    @KeepOriginal
    public RemoteTranslatedResultData data;
    @KeepOriginal
    public String retCode;
    @KeepOriginal
    public String retMsg;

    public RemoteTranslatedResultData getData() {
        return this.data;
    }

    public String getRetCode() {
        return this.retCode;
    }
}

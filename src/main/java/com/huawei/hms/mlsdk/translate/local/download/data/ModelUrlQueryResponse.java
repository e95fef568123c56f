/*
 * Gson target for the model query reply: the data list of model entries plus a return code, which
 * handleRequestFail checks for a token error.
 */
package com.huawei.hms.mlsdk.translate.local.download.data;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.List;

public class ModelUrlQueryResponse {
    @KeepOriginal
    public List<ModelDownloadResp> data;

    @KeepOriginal
    public String retCode;

    @KeepOriginal
    public String retMsg;

    public List<ModelDownloadResp> getData() {
        return data;
    }

    public String getRetCode() {
        return retCode;
    }
}

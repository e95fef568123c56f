/*
 * Pairs a return code and message with a supported-languages payload; all three are plain public
 * fields with no checks.
 */
package com.huawei.hms.mlsdk.translate.cloud.bo;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class RemoteSupportedLangResponse {
    @KeepOriginal
    public RemoteSupportedLangData data;
    @KeepOriginal
    public String retCode;
    @KeepOriginal
    public String retMsg;
}

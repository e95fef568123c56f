/*
 * Wraps the list of supported languages. The list starts empty rather than null, unless the field
 * is replaced.
 */
package com.huawei.hms.mlsdk.translate.cloud.bo;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.ArrayList;
import java.util.List;

public class RemoteSupportedLangData {
    @KeepOriginal
    public List<RemoteSupportedLang> supportedLanguages = new ArrayList();
}

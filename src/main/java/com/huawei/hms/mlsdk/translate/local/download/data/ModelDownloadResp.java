/*
 * Holds one entry of the server's model query reply, filled by Gson from the JSON fields of the
 * same names. The strategy classes read only the first entry. Name and version feed the archive
 * name, the config values and the event field. downloadInfo is returned as the download URL, and
 * contentSha256 is returned as the origin hash.
 */
package com.huawei.hms.mlsdk.translate.local.download.data;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class ModelDownloadResp {
    @KeepOriginal
    public String downloadInfo;

    @KeepOriginal
    public String modelName;

    @KeepOriginal
    public String modelVersion;

    @KeepOriginal
    public String modelAccuracyLevel;

    @KeepOriginal
    public String contentSha256;

    public String getDownloadInfo() {
        return downloadInfo;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public String getContentSha256() {
        return contentSha256;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ModelUrl{");
        sb.append("modelName='").append(modelName).append('\'');
        sb.append(", modelVersion='").append(modelVersion).append('\'');
        sb.append(", downloadInfo='").append(downloadInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

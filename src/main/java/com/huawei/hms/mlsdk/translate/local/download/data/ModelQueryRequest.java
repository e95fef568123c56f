/*
 * Request body for the model query, which DownloadManager fills and serializes with Gson, so the
 * field names become the JSON keys.
 */
package com.huawei.hms.mlsdk.translate.local.download.data;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class ModelQueryRequest {
    @KeepOriginal
    public String modelName;

    /**
     * DownloadManager puts the phone type from CpuFeatureDetector here and the level probed for
     * the model name into modelLevel. It always passes isActive as true.
     */
    @KeepOriginal
    public String modelAccuracyLevel;

    @KeepOriginal
    public int modelLevel;

    @KeepOriginal
    public boolean isActive;

    public ModelQueryRequest(String modelName, String modelAccuracyLevel, int modelLevel, boolean isActive) {
        this.modelName = modelName;
        this.modelAccuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ModelQueryRequest{");
        sb.append("modelName='").append(modelName).append('\'');
        sb.append(", modelAccuracyLevel='").append(modelAccuracyLevel).append('\'');
        sb.append(", modelLevel='").append(modelLevel).append('\'');
        sb.append(", isActive='").append(isActive).append('}');
        return sb.toString();
    }
}

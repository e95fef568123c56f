package com.huawei.hms.mlsdk.model.download.impl.data;

/**
 * Fields are public with no setters; contentMd5Base64 holds the file's MD5 digest encoded as
 * Base64.
 */
public class ModelUrl {
    /**
     * Model file md5, Base64 encoded.
     */
    public String contentMd5Base64;

    /**
     * download info
     */
    public String downloadInfo;

    /**
     * model accuracy level
     */
    public String modelAccuracyLevel;

    /**
     * model name
     */
    public String modelName;

    /**
     * model version
     */
    public String modelVersion;

    /**
     * get model file md5
     *
     * @return model file md5
     */
    public String getContentMd5Base64() {
        return contentMd5Base64;
    }

    /**
     * get download info
     *
     * @return downloadInfo
     */
    public String getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * get model name
     *
     * @return model name
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * get model version
     *
     * @return model version
     */
    public String getModelVersion() {
        return modelVersion;
    }

    @Override
    public String toString() {
        // The MD5 and accuracy level are left out of this text.
        final StringBuffer sb = new StringBuffer("ModelUrl{");
        sb.append("modelName='").append(modelName).append('\'');
        sb.append(", modelVersion='").append(modelVersion).append('\'');
        sb.append(", downloadInfo='").append(downloadInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

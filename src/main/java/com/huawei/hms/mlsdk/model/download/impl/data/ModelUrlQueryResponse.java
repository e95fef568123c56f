package com.huawei.hms.mlsdk.model.download.impl.data;

import java.util.List;

/**
 * Fields are public and toString isn't overridden, so printing shows only the class and hash.
 */
public class ModelUrlQueryResponse {
    /**
     * return code
     */
    public String retCode;

    /**
     * response information
     */
    public String retMsg;

    /**
     * model information.
     */
    public List<ModelUrl> data;

    /**
     * get model information
     *
     * @return List<ModelUrl>
     */
    public List<ModelUrl> getData() {
        return data;
    }

    /**
     * get return code
     *
     * @return String
     */
    public String getRetCode() {
        return retCode;
    }

    /**
     * get retMsg
     *
     * @return String
     */
    public String getRetMsg() {
        return retMsg;
    }
}

/*
 * Carries a model query reply: a return code, a message and a list of ModelItem entries, exposed
 * through public fields and getters.
 */
package com.huawei.hms.mlsdk.model.download.impl.data;

import java.util.List;

public class ModelQueryResponse {
    /**
     * return code
     */
    public String retCode;

    /**
     * response message
     */
    public String retMsg;

    /**
     * response body
     */
    public List<ModelItem> data;

    public List<ModelItem> getData() {
        return data;
    }

    /**
     * Get retCode.
     *
     * @return retCode
     */
    public String getRetCode() {
        return retCode;
    }

    /**
     * get retMsg
     *
     * @return retMsg.
     */
    public String getRetMsg() {
        return retMsg;
    }

    @Override
    public String toString() {
        // The data list is left out of the string, so logging a response shows only its code and
        // message.
        final StringBuffer sb = new StringBuffer("ModelQueryResponse{");
        sb.append("retCode='").append(retCode).append('\'');
        sb.append(", retMsg='").append(retMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

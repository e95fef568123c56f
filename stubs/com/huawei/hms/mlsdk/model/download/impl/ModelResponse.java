// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.model.download.impl.ModelResponse: the model service's answer (HTTP code and JSON body).
package com.huawei.hms.mlsdk.model.download.impl;

public class ModelResponse {
    private final int code;
    private final String responseBody;

    public ModelResponse(int code, String responseBody) {
        this.code = code;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}

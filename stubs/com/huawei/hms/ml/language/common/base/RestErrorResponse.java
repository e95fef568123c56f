// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.base.RestErrorResponse: the JSON error body of the ML cloud services (read with Gson).
package com.huawei.hms.ml.language.common.base;

public class RestErrorResponse {
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}

// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.utils.ExceptionUtils: any failure as an MLException.
package com.huawei.hms.ml.language.common.utils;

import com.huawei.hms.mlsdk.common.MLException;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** e itself when it is an MLException (also when wrapped once), else an INNER error around it. */
    public static MLException getMlException(Exception e) {
        if (e instanceof MLException) return (MLException) e;
        if (e != null && e.getCause() instanceof MLException) return (MLException) e.getCause();
        return new MLException(e == null ? "Internal error." : String.valueOf(e.getMessage()), MLException.INNER, e);
    }
}

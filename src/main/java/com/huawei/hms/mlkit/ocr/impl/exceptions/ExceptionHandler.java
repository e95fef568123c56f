/*
 * Holds one static error callback that handle() invokes, when one is set, before logging a fixed
 * error message; setErrorCallback replaces it, and passing null stops the notifications.
 */
package com.huawei.hms.mlkit.ocr.impl.exceptions;

import android.util.Log;

public class ExceptionHandler {

    private static final String TAG = ExceptionHandler.class.getSimpleName();

    private static ErrorCallback errorCallback = null;

    private ExceptionHandler() {
    }

    public static void handle(Exception e) {
        if (errorCallback != null) {
            errorCallback.onError();
        }
        Log.e(TAG, "Internal error");
    }

    public static void setErrorCallback (ErrorCallback errorCallback) {
        ExceptionHandler.errorCallback = errorCallback;
    }
}

// Stand-in for the Youdao SDK's com.youdao.sdk.app.EncryptHelper (packing of the log-upload query): no cipher here, the query goes Base64-encoded.
package com.youdao.sdk.app;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncryptHelper {
    private EncryptHelper() {
    }

    /** {s, et}: s the packed query, et the name of the packing ("base64"). */
    public static String[] generateEncryptV1(String query) {
        String s = Base64.encodeToString((query == null ? "" : query).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new String[]{s, "base64"};
    }
}

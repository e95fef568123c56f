// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.TranslateSdk: signs requests of the Youdao open API (v1 md5, v3 sha256).
package com.youdao.sdk.ydtranslate;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TranslateSdk {
    /**
     * The SDK keeps the app secret in native code, which this build doesn't have: signs are made
     * with an empty secret (stand-in servers accept any sign).
     */
    private static final String APP_SECRET = "";

    /** v1: md5(appKey + q + salt + secret); v3: sha256(appKey + input(q) + salt + curtime + secret). */
    public String sign(Context context, String appKey, String q, String salt, String curtime, String signType) {
        String key = appKey == null ? "" : appKey;
        String query = q == null ? "" : q;
        if ("v3".equals(signType)) {
            return hex("SHA-256", key + truncate(query) + salt + (curtime == null ? "" : curtime) + APP_SECRET);
        }
        return hex("MD5", key + query + salt + APP_SECRET);
    }

    /** The API's input(q): q itself up to 20 characters, else first 10 + length + last 10. */
    static String truncate(String q) {
        int len = q.length();
        return len <= 20 ? q : q.substring(0, 10) + len + q.substring(len - 10, len);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

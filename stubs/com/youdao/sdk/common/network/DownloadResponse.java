// Stand-in for the Youdao SDK's com.youdao.sdk.common.network.DownloadResponse: status code and body of an HTTP answer.
package com.youdao.sdk.common.network;

import java.nio.charset.StandardCharsets;

public class DownloadResponse {
    private final int statusCode;
    private final byte[] body;

    public DownloadResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body == null ? new byte[0] : body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getByteArray() {
        return body;
    }

    public String getBodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}

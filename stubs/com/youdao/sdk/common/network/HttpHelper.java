// Stand-in for the Youdao SDK's com.youdao.sdk.common.network.HttpHelper: form POSTs through okhttp3.
package com.youdao.sdk.common.network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpHelper() {
    }

    /** Posts params as a form on the calling thread; null when the request fails. */
    public static DownloadResponse postRequestSync(String url, Map<String, String> params, int timeoutMs) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
        }
        OkHttpClient client = CLIENT.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return new DownloadResponse(response.code(), body == null ? null : body.bytes());
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}

// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.Translator: calls the Youdao open API (/api, form POST, v3 sign) through okhttp3 and parses its JSON.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Translator {
    static final String HOST = "https://openapi.youdao.com";
    static final String FOREIGN_HOST = "https://inter.youdao.com";
    static final String PATH = "/api";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private final TranslateParameters parameters;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    /** Translates input from the parameters' from language to their to language; requestId comes back in the callback. */
    public void lookup(final String input, final String requestId, final TranslateListener listener) {
        if (TextUtils.isEmpty(input)) {
            post(() -> listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL, requestId));
            return;
        }
        String appKey = YouDaoApplication.mAppKey == null ? "" : YouDaoApplication.mAppKey;
        String salt = UUID.randomUUID().toString();
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = new TranslateSdk().sign(YouDaoApplication.getApplicationContext(), appKey, input, salt, curtime, "v3");
        final String from = code(parameters.getFrom(), "auto");
        final String to = code(parameters.getTo(), "auto");
        FormBody.Builder form = new FormBody.Builder()
                .add("q", input)
                .add("from", from)
                .add("to", to)
                .add("appKey", appKey)
                .add("salt", salt)
                .add("sign", sign)
                .add("signType", "v3")
                .add("curtime", curtime);
        if (parameters.getSource() != null) form.add("source", parameters.getSource());
        // app.host (app.net.urls.Hosts) points the SDK's fixed host at this machine.
        String host = app.net.urls.Hosts.INSTANCE.local(YouDaoApplication.isForeignVersion() ? FOREIGN_HOST : HOST);
        Request request = new Request.Builder().url(host + PATH).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> listener.onError(TranslateErrorCode.HTTP_REQUEST_ERROR, requestId));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Translate translate;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        post(() -> listener.onError(TranslateErrorCode.HTTP_REQUEST_ERROR, requestId));
                        return;
                    }
                    translate = parse(body.string(), input, from, to);
                } catch (Exception e) {
                    post(() -> listener.onError(TranslateErrorCode.JSON_PARSE_ERROR, requestId));
                    return;
                }
                if (translate.getErrorCode() != 0) {
                    final TranslateErrorCode code = TranslateErrorCode.fromCode(translate.getErrorCode());
                    post(() -> listener.onError(code, requestId));
                } else {
                    post(() -> listener.onResult(translate, input, requestId));
                }
            }
        });
    }

    /** Reads errorCode, query, l ("from2to") and translation[] of an /api answer. */
    static Translate parse(String json, String input, String from, String to) throws Exception {
        JSONObject root = new JSONObject(json);
        Translate t = new Translate();
        String code = root.optString("errorCode", "0");
        t.setErrorCode(code.isEmpty() ? 0 : Integer.parseInt(code));
        t.setQuery(root.optString("query", input));
        String l = root.optString("l", "");
        int sep = l.indexOf('2');
        t.setFrom(sep > 0 ? l.substring(0, sep) : from);
        t.setTo(sep > 0 ? l.substring(sep + 1) : to);
        List<String> list = new ArrayList<>();
        JSONArray array = root.optJSONArray("translation");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        }
        t.setTranslations(list);
        return t;
    }

    private static String code(Language language, String fallback) {
        return language == null || language.getCode() == null ? fallback : language.getCode();
    }

    private void post(Runnable r) {
        main.post(r);
    }
}

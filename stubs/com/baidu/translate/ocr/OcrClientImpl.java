// Part of the Baidu picture-translation SDK stand-in: posts the picture (multipart, signed with the app id and key) to the picture-translation host through okhttp3 and parses the JSON answer.
package com.baidu.translate.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.baidu.translate.ocr.entity.OcrContent;
import com.baidu.translate.ocr.entity.OcrResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the picture as a quality-90 JPEG in a signed multipart form to host plus PATH on one
 * shared OkHttp client and turns the JSON answer into an OcrResult. The sign is the MD5 of app id,
 * the JPEG's MD5, a random five-digit salt, the fixed cuid and mac values and the secret key, in
 * that order. A network failure, a non-2xx status and an unparsable answer each reach the callback
 * on the main thread as error -1 with no blocks, and a null callback gets nothing.
 */
final class OcrClientImpl implements OcrClient {
    /** Host of the picture-translation service (the integrator points it elsewhere). */
    static String host = "https://fanyi-api.baidu.com";
    static final String PATH = "/api/trans/sdk/picture";
    private static final String CUID = "APICUID";
    private static final String MAC = "mac";
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Context context;
    private final String appId;
    private final String secretKey;
    private final Handler main = new Handler(Looper.getMainLooper());

    OcrClientImpl(Context context, String appId, String secretKey) {
        this.context = context;
        this.appId = appId;
        this.secretKey = secretKey;
    }

    @Override
    public void getOcrResult(final String from, final String to, Bitmap image, final OcrCallback callback) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        byte[] jpeg = bos.toByteArray();
        String salt = String.valueOf(10000 + new Random().nextInt(90000));
        String sign = md5Hex((appId + md5Hex(jpeg) + salt + CUID + MAC + secretKey).getBytes(StandardCharsets.UTF_8));
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", RequestBody.create(jpeg, MediaType.get("image/jpeg")))
                .addFormDataPart("from", from)
                .addFormDataPart("to", to)
                .addFormDataPart("appid", appId)
                .addFormDataPart("salt", salt)
                .addFormDataPart("cuid", CUID)
                .addFormDataPart("mac", MAC)
                .addFormDataPart("version", "3")
                .addFormDataPart("paste", "0")
                .addFormDataPart("sign", sign)
                .build();
        Request request = new Request.Builder().url(host + PATH).post(body).build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new OcrResult(-1, "网络请求失败: " + e.getMessage(), from, to, new ArrayList<OcrContent>(), "", ""));
            }

            @Override
            public void onResponse(Call call, Response response) {
                OcrResult result;
                try (ResponseBody rb = response.body()) {
                    String text = rb == null ? "" : rb.string();
                    result = response.isSuccessful()
                            ? parse(text, from, to)
                            : new OcrResult(-1, "HTTP " + response.code(), from, to, new ArrayList<OcrContent>(), "", "");
                } catch (Exception e) {
                    result = new OcrResult(-1, "结果解析失败: " + e.getMessage(), from, to, new ArrayList<OcrContent>(), "", "");
                }
                deliver(callback, result);
            }
        });
    }

    static OcrResult parse(String json, String from, String to) throws Exception {
        JSONObject root = new JSONObject(json);
        String code = root.optString("error_code", "0");
        int error = code.isEmpty() ? 0 : Integer.parseInt(code);
        String msg = root.optString("error_msg", "");
        List<OcrContent> contents = new ArrayList<>();
        JSONObject data = root.optJSONObject("data");
        if (data == null) {
            return new OcrResult(error == 0 ? -1 : error, msg.isEmpty() ? "no data" : msg, from, to, contents, "", "");
        }
        JSONArray array = data.optJSONArray("content");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject c = array.getJSONObject(i);
                contents.add(new OcrContent(c.optString("src"), c.optString("dst"), c.optString("rect"), c.optInt("lineCount", 1)));
            }
        }
        return new OcrResult(error, msg, data.optString("from", from), data.optString("to", to), contents,
                data.optString("sumSrc"), data.optString("sumDst"));
    }

    private void deliver(final OcrCallback callback, final OcrResult result) {
        if (callback == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onOcrResult(result);
            }
        });
    }

    private static String md5Hex(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

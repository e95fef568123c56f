// Stand-in for com.ihsanbal.logging.LoggingInterceptor: an okhttp3 interceptor that logs each call (line, headers, body by Level) to android.util.Log.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {
    /** Bodies longer than this are cut in the log. */
    private static final long MAX_BODY_LOG = 64 * 1024;

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = builder.level;
        // Only Level.NONE turns logging off here. The library's Builder also has a debug switch
        // that must be turned on before anything is logged. This stub has no such switch, so it
        // logs every call whenever the level is not NONE.
        if (level == Level.NONE) return chain.proceed(request);
        boolean headers = level == Level.BASIC || level == Level.HEADERS;
        boolean bodies = level == Level.BASIC || level == Level.BODY;

        StringBuilder req = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) appendHeaders(req, request.headers());
        RequestBody requestBody = request.body();
        if (bodies && requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                req.append('\n').append(readText(buffer, charset(requestBody.contentType())));
            } else {
                req.append("\n(binary body, ").append(requestBody.contentLength()).append(" bytes)");
            }
        }
        log(builder.requestTag(), req.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(builder.responseTag(), "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        StringBuilder res = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(ms).append("ms)");
        if (headers) appendHeaders(res, response.headers());
        ResponseBody body = response.body();
        if (bodies && body != null) {
            if (isText(body.contentType())) {
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE);
                res.append('\n').append(readText(source.getBuffer().clone(), charset(body.contentType())));
            } else {
                res.append("\n(binary body, ").append(body.contentLength()).append(" bytes)");
            }
        }
        log(builder.responseTag(), res.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String t = type.type();
        String s = type.subtype().toLowerCase();
        return "text".equals(t) || s.contains("json") || s.contains("xml") || s.contains("html")
                || s.contains("x-www-form-urlencoded") || s.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset c = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return c == null ? StandardCharsets.UTF_8 : c;
    }

    private static String readText(Buffer buffer, Charset charset) {
        if (buffer.size() > MAX_BODY_LOG) {
            Buffer head = new Buffer();
            buffer.copyTo(head, 0, MAX_BODY_LOG);
            return head.readString(charset) + "…(" + buffer.size() + " bytes)";
        }
        return buffer.readString(charset);
    }

    private void log(String tag, String msg) {
        Log.println(builder.type, tag, msg);
    }

    public static class Builder {
        private static final String DEFAULT_TAG = "LoggingI";
        private String tag = DEFAULT_TAG;
        private Level level = Level.BASIC;
        private int type = Log.INFO;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** Tag of both request and response lines. */
        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /** android.util.Log priority of the lines (Log.VERBOSE ... Log.ASSERT). */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        String requestTag() {
            return tag + "-Request";
        }

        String responseTag() {
            return tag + "-Response";
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}

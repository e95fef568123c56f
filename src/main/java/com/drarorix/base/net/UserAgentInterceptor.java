/*
 * Sets a User-Agent header on each request, built once from Android Build fields in a Dalvik-style
 * format and cached in a static field. intercept replaces any existing User-Agent; if OkHttp
 * rejects the value, it retries with the URL-encoded text.
 */
package com.drarorix.base.net;

import android.os.Build;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
    static String userAgent;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        try{
            // header replaces rather than adds; OkHttp throws on non-ASCII header characters, such
            // as in a model name, and the URL-encoded retry is plain ASCII.
            builder.header("User-Agent", getUserAgent());
        }catch (Exception e){
            builder.header("User-Agent", URLEncoder.encode(getUserAgent()));
        }

        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }


    private static String getUserAgent() {
        // Unsynchronized lazy setup: concurrent first calls may each build the string, but they
        // produce the same text.
        if(userAgent==null)userAgent=genUA();
        return userAgent;
    }

    private static String genUA() {
        // Gives a shape like "Dalvik/2.1.0 (Linux; U; Android 30 11; model; maker; brand; ...; )",
        // ending with "; )".
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.SDK_INT +
                " " + Build.VERSION.RELEASE +
                "; " + Build.MODEL +
                "; " + Build.MANUFACTURER +
                "; " + Build.BRAND +
                "; " + Build.PRODUCT +
                "; " + Build.DISPLAY +
                "; " + Build.ID +
                "; )";
    }
}

/*
 * Adds a device-derived User-Agent header to each outgoing OkHttp request before passing it down
 * the chain. The value is built once from Build fields and cached in a static field, and intercept
 * copies the request with only that header replaced.
 */
package app.network;

import android.os.Build;

import java.io.IOException;
import java.net.URLEncoder;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    public static String userAgent;

    /**
     * Built on the first call and reused afterwards; the format is the Dalvik prefix, then SDK
     * level and release string, then model, manufacturer, brand, product, display and build id,
     * separated by "; ".
     */
    public static String getUserAgent() {
        if (userAgent == null) {
            StringBuilder uaBuffer = new StringBuilder();
            uaBuffer.append("Dalvik/2.1.0 (Linux; U; Android ").append(Build.VERSION.SDK_INT).append(" ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append("; ").append(Build.MANUFACTURER)
                    .append("; ").append(Build.BRAND).append("; ").append(Build.PRODUCT).append("; ").append(Build.DISPLAY).append("; ").append(Build.ID).append("; ").append(")");
            userAgent = uaBuffer.toString();
        }
        return userAgent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originRequest = chain.request();
        HttpUrl url = originRequest.url();
        Headers.Builder headersBuilder = originRequest.headers().newBuilder();
        try {
            // set replaces any User-Agent the request already carried instead of adding a second
            // one.
            headersBuilder.set("User-Agent", getUserAgent());
        } catch (Exception e) {
            // Header values with unsupported characters are rejected; send them URL-encoded instead
            headersBuilder.set("User-Agent", URLEncoder.encode(getUserAgent()));
        }
        // Checked after the header is prepared, so a request with no url fails here before
        // anything is sent.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        // newBuilder copies the url, method, body and tags (into the rebuilt request's own map);
        // only the headers differ from the original request.
        Request reqWithUA = originRequest.newBuilder().headers(headers).build();
        return chain.proceed(reqWithUA);
    }
}

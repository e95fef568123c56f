package app.network;

import android.os.Build;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import l.c0;
import l.e0;
import l.f0;
import l.i0.c;
import l.w;
import l.x;
import l.y;

public class UserAgentInterceptor implements y {

    public static String userAgent;

    /**
     * Built once and cached in userAgent. This is not synchronized, so racing threads may each
     * build it, but the Build fields give them the same text.
     */
    public static String getUserAgent() {
        if (userAgent == null) {
            StringBuilder uaBuffer = new StringBuilder();
            // The result looks like "Dalvik/2.1.0 (Linux; U; Android 30 11; <model>; <maker>;
            // <brand>; <product>; <display>; <id>; )". It always ends in "; )".
            uaBuffer.append("Dalvik/2.1.0 (Linux; U; Android ").append(Build.VERSION.SDK_INT).append(" ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append("; ").append(Build.MANUFACTURER)
                    .append("; ").append(Build.BRAND).append("; ").append(Build.PRODUCT).append("; ").append(Build.DISPLAY).append("; ").append(Build.ID).append("; ").append(")");
            userAgent = uaBuffer.toString();
        }
        return userAgent;
    }

    @Override
    public f0 intercept(y.a chain) throws IOException {
        c0 originRequest = chain.S();
        x url = originRequest.b;
        String method = originRequest.c_3;
        e0 body = originRequest.e;
        LinkedHashMap tags;
        // The tags are copied so the rebuilt request holds its own map.
        if (originRequest.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(originRequest.f_3);
        }
        w.a headersBuilder = originRequest.d.c();
        try {
            headersBuilder.e("User-Agent", getUserAgent());
        } catch (Exception e) {
            // Header values with unsupported characters are rejected; send them URL-encoded instead
            headersBuilder.e("User-Agent", URLEncoder.encode(getUserAgent()));
        }
        // This check runs after the header step, so a null url still fails before any request is
        // built.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        w headers = headersBuilder.c();
        Map immutableTags = c.E(tags);
        c0 reqWithUA = new c0(url, method, headers, body, immutableTags);
        // Method, body and tags carry over unchanged; only the headers differ from the original
        // request.
        return chain.a(reqWithUA);
    }
}

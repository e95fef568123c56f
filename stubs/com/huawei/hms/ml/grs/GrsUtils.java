// Stand-in for HMS ML Kit's com.huawei.hms.ml.grs.GrsUtils: the hosts of the ML cloud services (route lookup is fixed here).
package com.huawei.hms.ml.grs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GrsUtils {
    /** Host of the ML cloud services (China site); the integrator may point it elsewhere. */
    static final String ML_SERVICE_HOST = "ml-api-drcn.ai.dbankcloud.com";

    private GrsUtils() {
    }

    /** Hosts of the ML services, without scheme; isAbroad is not used: one site only. */
    public static List<String> getUrls(Context context, boolean isAbroad) {
        List<String> urls = new ArrayList<>();
        // app.host (app.net.urls.Hosts) points the service at this machine.
        urls.add(app.net.urls.Hosts.INSTANCE.local("https://" + ML_SERVICE_HOST));
        return urls;
    }

    /** The URLs with "https://" before those that have no scheme. */
    public static List<String> addHttpsHeaders(List<String> urls) {
        List<String> out = new ArrayList<>();
        if (urls == null) return out;
        for (String url : urls) {
            if (url == null || url.isEmpty()) continue;
            out.add(url.contains("://") ? url : "https://" + url);
        }
        return out;
    }
}

// Stand-in for the Umeng common SDK com.umeng.commonsdk.debug.UMLogUtils (only makeUrl, used by the app's string helpers).
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    /** Makes a link of the given text: kept as it is when it already names a scheme, else given "https://". */
    public static String makeUrl(String url) {
        if (url == null) return "";
        if (url.contains("://")) return url;
        return "https://" + url;
    }
}

// Stand-in for HMS ML Kit's com.huawei.hms.ml.common.utils.SmartLog: the kit's log lines go to android.util.Log ("{}" in a message takes the next argument).
package com.huawei.hms.ml.common.utils;

import android.util.Log;

public final class SmartLog {
    private static final String PREFIX = "MLKit_";

    private SmartLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    /** isNeedProguard: whether msg may hold private data; kept as it is here. */
    public static void i(String tag, String msg, boolean isNeedProguard) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(PREFIX + tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(PREFIX + tag, fill(format, args));
    }

    static String fill(String format, Object... args) {
        if (format == null) return "null";
        StringBuilder sb = new StringBuilder();
        int argIndex = 0;
        int i = 0;
        while (i < format.length()) {
            if (format.startsWith("{}", i) && args != null && argIndex < args.length) {
                sb.append(args[argIndex++]);
                i += 2;
            } else {
                sb.append(format.charAt(i++));
            }
        }
        return sb.toString();
    }
}

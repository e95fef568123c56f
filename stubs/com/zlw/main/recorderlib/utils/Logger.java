// Stand-in for the zlw recorder's com.zlw.main.recorderlib.utils.Logger: android.util.Log with one switch per level.
package com.zlw.main.recorderlib.utils;

import android.util.Log;

/**
 * Formats msg with String.format only when args are given, then writes it through android.util.Log
 * only if that level's static switch is on.
 */
public final class Logger {
    public static boolean showVerbose = false;
    public static boolean showDebug = false;
    public static boolean showInfo = false;
    public static boolean showWarn = true;
    public static boolean showError = true;
    public static boolean showWtf = true;

    private Logger() {
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void v(String tag, String msg, Object... args) {
        if (showVerbose) Log.v(tag, format(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        if (showDebug) Log.d(tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        if (showInfo) Log.i(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        if (showWarn) Log.w(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        if (showError) Log.e(tag, format(msg, args));
    }

    public static void e(Throwable t, String tag, String msg, Object... args) {
        if (showError) Log.e(tag, format(msg, args), t);
    }

    public static void wtf(String tag, String msg, Object... args) {
        if (showWtf) Log.wtf(tag, format(msg, args));
    }
}

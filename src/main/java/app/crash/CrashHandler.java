/*
 * Handles an uncaught throwable by logging it at assert-level severity with Log.wtf, then ending
 * the whole process with exit status 1.
 */
package app.crash;

import android.util.Log;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.wtf("CrashHandler", e);
        System.exit(1);
    }
}

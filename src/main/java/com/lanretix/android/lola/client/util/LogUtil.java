package com.lanretix.android.lola.client.util;

import android.util.Log;

/**
 * Log output of the client. Debug lines are written only while logging is switched on, which a
 * release server environment does not allow; release_e lines are always written.
 */
public class LogUtil {
    private static final String TAG = "LOLa";
    private static final boolean LOG_ENABLED = false;

    public static boolean isLogSettingValid(String serverEnv) {
        return !LOG_ENABLED || !"release".equals(serverEnv);
    }

    public static void methodStart(String message) {
        d("start " + caller() + " " + message);
    }

    public static void methodEnd(String message) {
        d("end " + caller() + " " + message);
    }

    public static void i(String message) {
        if (LOG_ENABLED) Log.i(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        if (LOG_ENABLED) Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        if (LOG_ENABLED) Log.e(TAG, String.valueOf(message));
    }

    public static void release_e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void printStackTrace(Throwable t) {
        if (LOG_ENABLED) Log.e(TAG, "", t);
    }

    private static String caller() {
        if (!LOG_ENABLED) return "";
        StackTraceElement[] trace = new Throwable().getStackTrace();
        return trace.length > 2 ? trace[2].getClassName() + "#" + trace[2].getMethodName() : "";
    }
}

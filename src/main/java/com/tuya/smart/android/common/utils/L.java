package com.tuya.smart.android.common.utils;

import android.util.Log;

/**
 * Log helper: writes through android.util.Log while the log switch is on.
 */
public class L {

    private static volatile boolean logSwitcher = true;

    public static void setLogSwitcher(boolean on) {
        logSwitcher = on;
    }

    public static void v(String tag, String msg) {
        if (logSwitcher) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (logSwitcher) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (logSwitcher) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (logSwitcher) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /** Kept on the device only, whatever the switch says. */
    public static void logInLocal(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** A log meant for the server; here it goes to the device log under the given key. */
    public static void logServer(String key, String msg) {
        Log.i("LogServer", key + ": " + msg);
    }
}

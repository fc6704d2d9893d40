package com.tuya.android.mist.util;

import android.util.Log;

/**
 * Stand-in for the Mist engine's log.
 */
public class KbdLog {
    public static void e(String msg) {
        Log.e("Mist", msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e("Mist", msg, tr);
    }
}

/*
 * Thin wrappers that route mesh log lines to the SDK's L logger.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.common.utils.L;

public class MeshLog {
    public static void debug(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        L.i(tag, msg);
    }

    /**
     * Logs at the same level as info.
     */
    public static void log(String tag, String msg) {
        L.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        L.e(tag, msg);
    }
}

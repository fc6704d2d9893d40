/*
 * Static pair of log helpers that pass tag and message unchanged to L.d and L.e.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.common.utils.L;

public class BleLog {
    public static void debug(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        L.e(tag, msg);
    }
}

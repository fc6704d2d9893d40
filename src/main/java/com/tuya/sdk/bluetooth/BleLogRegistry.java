/*
 * Keeps one process-wide log callback, and for every business log line writes a tagged debug entry
 * prefixed with the device id and then forwards the device id and the bare message to that
 * callback.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.ble.api.BleLogCallback;
import com.tuya.smart.android.common.utils.L;

/**
 * The BLE stack's business log: each line goes to the debug log and to the callback the app
 * registered.
 */
public class BleLogRegistry {
    public static final String TAG = "tyble_business";

    public static class Logger {
        /**
         * Volatile so a callback set on one thread is seen by log calls on another; null means
         * nobody but the debug log hears.
         */
        private static volatile BleLogCallback callback;

        public static void setLogCallback(BleLogCallback logCallback) {
            callback = logCallback;
        }

        public static void log(String devId, String msg) {
            L.d(TAG, devId + ": " + msg);
            // Reading the field once into a local keeps the null check and the call on the same
            // callback even if setLogCallback swaps or clears it meanwhile.
            BleLogCallback current = callback;
            if (current != null) {
                current.onLog(devId, msg);
            }
        }

        /**
         * Same path as log; trace lines are not told apart from ordinary ones.
         */
        public static void trace(String devId, String msg) {
            log(devId, msg);
        }
    }
}

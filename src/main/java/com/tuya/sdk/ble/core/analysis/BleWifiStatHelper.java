/*
 * Collects the steps of one pairing attempt in a shared list and logs them as a single line when
 * the attempt ends. Calls go start, any number of traces, then end. The record methods are
 * synchronized on the single enum instance; the onConfigStatEvent methods only log and touch no
 * state.
 */
package com.tuya.sdk.ble.core.analysis;

import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the steps of a BLE+Wi-Fi pairing attempt (keyed by its token) for the pairing
 * statistics: start, traced steps, and the end with its result and error codes.
 */
public enum BleWifiStatHelper {
    INSTANCE;

    private static final String TAG = "tyble_BleWifiStat";
    private final List<String> steps = new ArrayList<>();
    private String token;

    public synchronized void startBleWifiConfigRecord(String token, boolean standard) {
        this.token = token;
        // Starting drops any steps left by an attempt that never ended.
        steps.clear();
        steps.add("start standard=" + standard);
    }

    public synchronized void traceBleWifiConfigRecord(String step) {
        steps.add(step);
    }

    public synchronized void endBleWifiConfigRecord(boolean success, String... codes) {
        // Codes are joined by commas, with nothing printed when none are given; for example, a
        // failure with codes "1" and "2" logs "failure 1,2 steps [start standard=true, ...]".
        L.i(TAG, "config " + token + (success ? " success " : " failure ") + String.join(",", codes) + " steps " + steps);
        // The token is kept after the end; only the next start replaces it.
        steps.clear();
    }

    /**
     * These three methods log only the token, plus the seconds on success or the code on failure.
     */
    public void onConfigStatEventStart(String token, boolean standard) {
        L.d(TAG, "config start " + token);
    }

    public void onConfigStatEventSuccess(String token, int costSeconds, boolean standard) {
        L.d(TAG, "config success " + token + " in " + costSeconds + "s");
    }

    public void onConfigStatEventFailure(String token, String code, boolean standard) {
        L.d(TAG, "config failure " + token + " code " + code);
    }
}

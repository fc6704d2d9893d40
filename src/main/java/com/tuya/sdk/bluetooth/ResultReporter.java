/*
 * Forwards a device's reported data points to DpValidator.markDpsUpdated, with its third argument
 * fixed to false.
 */
package com.tuya.sdk.bluetooth;

/**
 * Hands data points a BLE device reported (a JSON object) to the app's device data and listeners.
 */
public class ResultReporter {

    public static void report(String devId, String dps) {
        DpValidator.markDpsUpdated(devId, dps, false);
    }
}

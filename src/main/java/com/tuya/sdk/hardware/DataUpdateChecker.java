/*
 * One form asks about a specific value of the function, and the other asks about the function as a
 * whole.
 */
package com.tuya.sdk.hardware;

/** Asks whether a device's data of a function changed. */
public interface DataUpdateChecker {
    boolean isDataUpdated(String deviceId, int function, int value);

    boolean isDataUpdated(String deviceId, int function);
}

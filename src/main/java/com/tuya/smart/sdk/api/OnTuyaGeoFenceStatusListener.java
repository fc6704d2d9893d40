/*
 * Outcome of one geofence change; a failure carries the exception behind it.
 */
package com.tuya.smart.sdk.api;

public interface OnTuyaGeoFenceStatusListener {
    void onSuccess();

    void onFail(Exception e);
}

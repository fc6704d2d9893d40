/*
 * Fetches the geofences kept in the cloud and reports them through OnTuyaGeoFencesListener.
 */
package com.tuya.smart.sdk.api;

/** The geofences of the user's scenes as the cloud keeps them. */
public interface ITuyaGeoFence {
    void batchRegisterGeoFenceFromRemote(OnTuyaGeoFencesListener listener);
}

/*
 * One accessor for the cloud-side geofence object; registering fences on the phone goes through
 * ITuyaGeoFenceOperatePlugin instead.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaGeoFence;

/** Plugin giving the geofences the cloud keeps for the user's scenes. */
public interface ITuyaGeoFencePlugin {
    ITuyaGeoFence getGeoFenceInstance();
}

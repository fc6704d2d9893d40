/*
 * One accessor for the object that registers geofences with the system, kept apart from the
 * cloud-side ITuyaGeoFencePlugin.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaGeoFenceOperate;

/** Plugin that registers the phone's geofences with the system. */
public interface ITuyaGeoFenceOperatePlugin {
    ITuyaGeoFenceOperate getGeoFenceOperateInstance();
}

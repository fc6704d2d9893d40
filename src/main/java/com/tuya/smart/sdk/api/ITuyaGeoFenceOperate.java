/*
 * Each single add or remove reports to an OnTuyaGeoFenceStatusListener. addAllGeoFence takes a
 * whole list of TuyaGeoFence and reports nothing.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.LocationInfo;
import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.List;

/** Adds and removes the phone's geofences (type 1 arrive, 2 leave). */
public interface ITuyaGeoFenceOperate {
    void addGeoFence(int type, LocationInfo locationInfo, OnTuyaGeoFenceStatusListener listener);

    void addAllGeoFence(List<TuyaGeoFence> geoFences);

    void removeGeoFence(String geoFenceId, OnTuyaGeoFenceStatusListener listener);

    void removeAllGeoFence(OnTuyaGeoFenceStatusListener listener);
}

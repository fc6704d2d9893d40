/*
 * Starts and stops a location source and receives its map-location updates.
 */
package com.tuyasmart.listener;

import com.amap.api.location.AMapLocation;

public interface ILocation {
    void startLocation();

    void stopLocation();

    void onLocationChanged(AMapLocation amapLocationt);
}

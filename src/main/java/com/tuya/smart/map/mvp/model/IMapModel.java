/*
 * Contract that a map backend fulfils. The page forwards its life-cycle events to it and shows the
 * fragment that getMapFragment returns. The page reads the chosen place through LocationInfo and
 * sets it through the location and address setters; start and isSupported report whether the map
 * can be used.
 */
package com.tuya.smart.map.mvp.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;

/**
 * A map the geofence page shows: its fragment and life cycle, the phone's location updates and the
 * chosen place (centre, radius, address).
 */
public interface IMapModel {
    boolean start();

    void onResume();

    void startLocationUpdates();

    void restartLocationUpdates();

    void onPause();

    boolean isSupported();

    Fragment getMapFragment();

    LocationInfo getLocationInfo();

    void setLocationInfo(LocationInfo location);

    void setAddress(TuyaLatLonAddress address);

    void setAddressText(String address);

    void onSaveInstanceState(Bundle bundle);

    void onLowMemory();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();
}

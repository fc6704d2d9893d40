/*
 * Outcome of fetching geofences: an ArrayList of TuyaGeoFence, or an error message string.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.ArrayList;

public interface OnTuyaGeoFencesListener {
    void onError(String errorMessage);

    void onSuccess(ArrayList<TuyaGeoFence> geoFences);
}

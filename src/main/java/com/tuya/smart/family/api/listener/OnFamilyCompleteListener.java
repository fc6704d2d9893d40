/*
 * Single-method callback usable as a lambda; it receives latitude before longitude.
 */
package com.tuya.smart.family.api.listener;

import java.util.List;

public interface OnFamilyCompleteListener {

    void onFamilyUpdated(long homeId, String homeName, double latitude, double longitude, String geoName, List<String> rooms);
}

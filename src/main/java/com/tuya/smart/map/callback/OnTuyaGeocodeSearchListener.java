/*
 * Geocode answer: either onFailure with no detail, or onSuccess with the addresses found.
 */
package com.tuya.smart.map.callback;

public interface OnTuyaGeocodeSearchListener {
    void onFailure();

    void onSuccess(java.util.List<com.tuya.smart.map.bean.TuyaLatLonAddress> list);
}

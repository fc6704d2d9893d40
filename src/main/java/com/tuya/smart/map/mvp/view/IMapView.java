/*
 * Callbacks a map presenter drives: map and location readiness, GPS being off, errors, addresses
 * and closing.
 */
package com.tuya.smart.map.mvp.view;

import java.util.List;
import com.tuya.smart.map.bean.TuyaLatLonAddress;

public interface IMapView {
    void closeView();

    void onGpsDisabled();

    void onLocationReady();

    void setLocationEnabled(boolean enabled);

    void showError(String errorMsg);

    void showAddress(String address);

    void showAddressList(List<TuyaLatLonAddress> addressList);

    void onMapReady();
}

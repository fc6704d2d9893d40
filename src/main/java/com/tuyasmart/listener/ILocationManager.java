/*
 * Receives location updates delivered as a LocationBean.
 */
package com.tuyasmart.listener;

import com.tuyasmart.stencil.bean.location.LocationBean;

public interface ILocationManager {
    void onLocationUpdate(LocationBean locationBean);
}

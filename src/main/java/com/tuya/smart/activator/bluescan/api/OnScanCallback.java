/*
 * Single-method listener that a scan calls once for each device it finds, with that device's
 * discovery data.
 */
package com.tuya.smart.activator.bluescan.api;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;

/** Hears each device a blue scan finds (with its product's name and icon). */
public interface OnScanCallback {
    void onDeviceFound(TyDiscoverDeviceData data);
}

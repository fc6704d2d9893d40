/*
 * Reads the home and the device from the SDK's cached data. The device is appended to the home's
 * device list unless either is missing or the id is already in the list.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Puts a newly paired device into its home's cached device list, so the home shows it without a
 * reload.
 */
public class HomeDeviceRecorder {
    public static void recordDevice(long homeId, String devId) {
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
        DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (home == null || dev == null) {
            return;
        }
        // The id check keeps a repeated call from adding the device twice.
        for (DeviceBean d : home.getDeviceList()) {
            if (devId.equals(d.getDevId())) {
                return;
            }
        }
        home.getDeviceList().add(dev);
    }
}

/*
 * A singleton that looks up device beans by id in the home data. A null id returns null without
 * asking the data instance.
 */
package com.tuya.sdk.device;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/** The device beans the SDK holds (those of the current home's data). */
final class DeviceBeanManager {
    private static final DeviceBeanManager INSTANCE = new DeviceBeanManager();

    static DeviceBeanManager getInstance() {
        return INSTANCE;
    }

    DeviceBean getDeviceBean(String devId) {
        return devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }
}

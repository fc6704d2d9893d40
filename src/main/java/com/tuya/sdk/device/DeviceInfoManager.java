/*
 * A singleton that reads from the home data: a device's bean, its DeviceRespBean record, and the
 * sub-device beans of a gateway by the gateway's id. It keeps nothing of its own, so every call
 * asks the data instance again.
 */
package com.tuya.sdk.device;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** Device records and routes (gateway and node) the SDK holds. */
final class DeviceInfoManager {
    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    DeviceBean getDev(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    DeviceRespBean getDevRespBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDevRespBean(devId);
    }

    List<DeviceBean> getSubDevList(String gwId) {
        return TuyaHomeSdk.getDataInstance().getSubDeviceBean(gwId);
    }
}

/*
 * A singleton enum that hands every lookup to the SDK's data instance from TuyaHomeSdk. It adds no
 * caching or checks of its own, so results and null handling are the data instance's.
 */
package com.tuya.sdk.ble.core.business;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * The BLE stack's view of the account's devices, read from the SDK's device data.
 */
public enum ModuleBusiness {
    INSTANCE;

    public DeviceBean getDeviceBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    public DeviceRespBean getDeviceRespBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDevRespBean(devId);
    }

    /**
     * The cloud records of the account's devices.
     */
    public List<DeviceRespBean> getDeviceRespBeanList() {
        return TuyaHomeSdk.getDataInstance().getDevRespBeanList();
    }

    /**
     * This lookup is asynchronous and its result arrives through callback, while the getters above
     * return theirs directly.
     */
    public void queryDev(String devId, ITuyaDataCallback<DeviceBean> callback) {
        TuyaHomeSdk.getDataInstance().queryDev(devId, callback);
    }
}

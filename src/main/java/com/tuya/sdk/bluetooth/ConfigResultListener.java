/*
 * Receives the final outcome of a BLE+Wi-Fi pairing: success with the device bean, an error with
 * code and message, or a disconnect.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Hears how a BLE+Wi-Fi pairing attempt of an ActivatorController ended.
 */
public interface ConfigResultListener {
    void notifySuccess(String uuid, DeviceBean deviceBean);

    void notifyError(String devId, String uuid, String devName, boolean isForce, String code, String msg, Object extra);

    void notifyDisconnect(String devId, String uuid, String devName, boolean isForce);
}

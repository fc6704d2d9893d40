/*
 * Listener given to ITuyaBleManager.startBleConfig. onFail's handle is typed Object, so check its
 * type before casting it.
 */
package com.tuya.smart.android.ble.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Outcome of pairing a BLE device; handle may carry a ConfigErrorBean.
 */
public interface ITuyaBleConfigListener {
    void onSuccess(DeviceBean deviceBean);

    void onFail(String code, String msg, Object handle);
}

/*
 * A singleton over the SDK's data instance and device channel: getDev reads a bean,
 * isMqttConnected asks the channel, and queryDev and queryDps reload a device. A reload hands
 * nothing back, so callers read the new values from the cache afterwards.
 */
package com.tuya.sdk.device;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/** The SDK's device cache: lookups, the device channel's state, and reloading a device. */
final class DeviceCacheManager {
    private static final DeviceCacheManager INSTANCE = new DeviceCacheManager();

    static DeviceCacheManager getInstance() {
        return INSTANCE;
    }

    DeviceBean getDev(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    boolean isMqttConnected() {
        return TuyaHomeSdk.getMqttChannelInstance().isConnected();
    }

    /** Reloads the device from the cloud; the cache takes the new points. */
    void queryDev(String devId) {
        // Both outcomes are ignored; the callback exists only because queryDev takes one.
        TuyaHomeSdk.getDataInstance().queryDev(devId, new ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean result) {
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    /** The device's points come again with the device. */
    void queryDps(String devId) {
        // No separate point request is made, because the device reload brings its points.
        queryDev(devId);
    }
}

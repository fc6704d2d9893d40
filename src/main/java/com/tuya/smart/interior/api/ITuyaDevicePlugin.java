package com.tuya.smart.interior.api;

import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.home.sdk.TuyaHomeDataManager;
import com.tuya.smart.home.sdk.TuyaSmartDevice;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;

/**
 * The device part of the SDK as its other parts reach it: the device cache, the device channel
 * and device/gateway objects.
 */
public interface ITuyaDevicePlugin {
    TuyaHomeDataManager getDataInstance();

    ITuyaMqttChannel getMqttChannelInstance();

    /** Listeners for device-channel messages by message class. */
    TuyaSmartDevice getTuyaSmartDeviceInstance();

    ITuyaDevice newDeviceInstance(String devId);

    ITuyaGateway newGatewayInstance(String devId);

    default com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager getDevListCacheManager() {
        return new com.tuya.smart.interior.device.DevListCacheManager(getDataInstance());
    }
}

/*
 * Gateway handle: the sub-device list arrives as DeviceBean items, and events go to one
 * ISubDevListener until it is unregistered.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * A gateway: its sub-devices and their events.
 */
public interface ITuyaGateway {
    void registerSubDevListener(ISubDevListener listener);

    void unRegisterSubDevListener();

    void getSubDevList(ITuyaDataCallback<List<DeviceBean>> callback);

    void onDestroy();
}

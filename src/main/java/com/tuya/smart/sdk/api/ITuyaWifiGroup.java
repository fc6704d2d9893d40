/*
 * Every call answers through ITuyaResultCallback: the new group's id, the candidate devices as
 * GroupDeviceBean items, or whether saving worked.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * Groups of Wi-Fi devices of one product: create one, list the home's devices that can join
 * (checked when already in the group), save the group's devices.
 */
public interface ITuyaWifiGroup {
    void createWifiGroup(long homeId, String name, String productId, List<String> devIds, ITuyaResultCallback<Long> callback);

    void queryWifiGroupDeviceList(long homeId, String productId, long groupId, ITuyaResultCallback<List<GroupDeviceBean>> callback);

    void saveDevicesToWifiGroup(long homeId, List<String> devIds, long groupId, ITuyaResultCallback<Boolean> callback);
}

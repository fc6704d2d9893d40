package com.tuya.smart.panel.group.wifi;

import java.util.List;

/**
 * Model of a Wi-Fi group's devices: a(homeId, name, productId, devIds) creates the group,
 * a(homeId, productId, groupId) lists the devices that can join, a(homeId, devIds, groupId) saves
 * the group's devices.
 */
public interface IGroupWifiDeviceListModel {
    void a(long homeId, String name, String productId, List<String> deviceIds);

    void a(long homeId, String productId, long groupId);

    void a(long homeId, List<String> deviceIds, long groupId);
}

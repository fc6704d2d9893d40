/*
 * All three calls take the home id first and return void. A group is addressed by a long id, and
 * creating one takes a name, a product id and device ids.
 */
package com.tuya.smart.panel.group.wifi;

import java.util.List;

/**
 * Model of a Wi-Fi group's devices: createWifiGroup creates the group, queryWifiGroupDeviceList
 * lists the devices that can join, saveDevicesToWifiGroup saves the group's devices.
 */
public interface IGroupWifiDeviceListModel {
    void createWifiGroup(long homeId, String name, String productId, List<String> deviceIds);

    void queryWifiGroupDeviceList(long homeId, String productId, long groupId);

    void saveDevicesToWifiGroup(long homeId, List<String> deviceIds, long groupId);
}

/*
 * Every method returns void, so no outcome comes back as a return value and it has to reach the
 * caller another way. The ids are strings here, except homeId, which is a long.
 */
package com.tuya.smart.panel.group.gateway.controller;

import java.util.List;

/**
 * The members of a Zigbee gateway's group: getGroupDevices loads the devices offered for it,
 * saveGroupRelations saves the member list, addDeviceToGroup/removeDeviceFromGroup add/remove
 * devices on the gateway.
 */
public interface IZigbeeControllerGroupModel {

    void getGroupDevices(long homeId, String devId, String meshId, String productId);

    void saveGroupRelations(long homeId, String devId, List<String> devIds, String productId);

    void addDeviceToGroup(String meshId, String groupId, List<String> devIds);

    void removeDeviceFromGroup(String meshId, String groupId, List<String> devIds);

    void onDestroy();
}

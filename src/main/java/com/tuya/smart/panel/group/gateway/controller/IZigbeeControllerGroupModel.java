package com.tuya.smart.panel.group.gateway.controller;

import java.util.List;

/**
 * The members of a Zigbee gateway's group: a(homeId, devId, meshId, productId) loads the devices
 * offered for it, a(homeId, devId, devIds, productId) saves the member list, a/b(meshId, groupId,
 * devIds) add/remove devices on the gateway.
 */
public interface IZigbeeControllerGroupModel {

    void a(long homeId, String devId, String meshId, String productId);

    void a(long homeId, String devId, List<String> devIds, String productId);

    void a(String meshId, String groupId, List<String> devIds);

    void b(String meshId, String groupId, List<String> devIds);

    void onDestroy();
}

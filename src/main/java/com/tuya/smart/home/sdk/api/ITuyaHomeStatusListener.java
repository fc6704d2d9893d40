/*
 * Receives additions and removals of devices and groups, and new meshes, within one home,
 * identified by id.
 */
package com.tuya.smart.home.sdk.api;

/**
 * Changes inside one home: devices, groups and mesh networks added or removed.
 */
public interface ITuyaHomeStatusListener {
    void onDeviceAdded(String devId);

    void onDeviceRemoved(String devId);

    void onGroupAdded(long groupId);

    void onGroupRemoved(long groupId);

    void onMeshAdded(String meshId);
}

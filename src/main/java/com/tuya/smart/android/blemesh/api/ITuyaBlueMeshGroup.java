package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;

/**
 * A group inside a Bluetooth mesh: a group whose members are added and removed one by one through
 * the mesh, and whose status is read from the mesh.
 */
public interface ITuyaBlueMeshGroup extends ITuyaGroup {
    void addDevice(String devId, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    void queryGroupStatus(IResultCallback callback);
}

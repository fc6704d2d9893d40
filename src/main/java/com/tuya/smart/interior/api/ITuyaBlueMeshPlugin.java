/*
 * Makes mesh objects on demand. Devices are looked up by string mesh id and groups by numeric
 * group id, each in a classic and a SIG variant, so callers must pick the factory that matches the
 * network's kind.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;

/**
 * The Bluetooth mesh part of the SDK as its other parts reach it: mesh network objects by mesh id.
 */
public interface ITuyaBlueMeshPlugin {
    ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId);

    ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId);

    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId);

    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId);
}

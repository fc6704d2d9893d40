/*
 * Hands out mesh and group handles and keeps a static registry of live mesh device instances,
 * keyed by mesh id, so what reaches a mesh can be given to every instance still open for it.
 * Instances are added when they are created here and taken out by release; devices() gives a
 * snapshot copy. Group handles are made fresh on each call and are not tracked.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's mesh networks and groups (TuyaHomeSdk.newBlueMeshDeviceInstance and the like). Each
 * call makes a {@link TuyaBlueMeshDevice} with its own listener; the mesh link hands what a mesh
 * reports to every live instance of that mesh (until its onDestroy).
 */
public class TuyaBlueMeshPlugin implements ITuyaBlueMeshPlugin {
    /**
     * Guarded by the class lock: every access goes through a static synchronized method.
     */
    private static final Map<String, List<TuyaBlueMeshDevice>> LIVE = new HashMap<>();

    /** The live instances of a mesh. */
    static synchronized List<TuyaBlueMeshDevice> devices(String meshId) {
        List<TuyaBlueMeshDevice> list = LIVE.get(meshId);
        // Returns a copy, so callers can walk it while instances are released or added. An unknown
        // mesh gives an empty list, never null.
        return list == null ? new ArrayList<TuyaBlueMeshDevice>() : new ArrayList<>(list);
    }

    static synchronized void release(TuyaBlueMeshDevice device, String meshId) {
        List<TuyaBlueMeshDevice> list = LIVE.get(meshId);
        if (list != null) {
            // Removing an instance that is not in the list, or from an unknown mesh, does nothing.
            list.remove(device);
        }
    }

    private static synchronized TuyaBlueMeshDevice live(String meshId, boolean sigMesh) {
        TuyaBlueMeshDevice device = new TuyaBlueMeshDevice(meshId, sigMesh);
        List<TuyaBlueMeshDevice> list = LIVE.get(meshId);
        if (list == null) {
            list = new ArrayList<>();
            LIVE.put(meshId, list);
        }
        list.add(device);
        return device;
    }

    @Override
    public ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        return live(meshId, false);
    }

    @Override
    public ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return live(meshId, true);
    }

    @Override
    public ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
        return new TuyaBlueMeshGroup(groupId);
    }

    @Override
    public ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
        return new TuyaBlueMeshGroup(groupId, true);
    }
}

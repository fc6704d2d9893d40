/*
 * Keeps process-wide static maps whose writers are synchronized, so pairing callbacks on different
 * threads can record into them. The two list writers create a list on first use and keep each id
 * only once per key. put keeps only the most recent gateway for a mesh id.
 */
package com.tuya.sdk.hardware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Devices paired in this run, grouped by the mesh (or home) they joined, and the gateway each
 * mesh / sub-device belongs to.
 */
public final class DeviceMeshCache {
    private static final Map<Long, List<String>> DEVICES_BY_MESH = new HashMap<>();
    private static final Map<String, String> GATEWAY_BY_MESH = new HashMap<>();
    private static final Map<String, List<String>> SUB_DEVICES = new HashMap<>();

    private DeviceMeshCache() {
    }

    public static synchronized void saveDevId(long meshId, String devId) {
        List<String> ids = DEVICES_BY_MESH.get(meshId);
        if (ids == null) {
            ids = new ArrayList<>();
            DEVICES_BY_MESH.put(meshId, ids);
        }
        // contains is a linear scan, so each add costs time in proportion to the list's length.
        // Duplicates are dropped; for example, saving d1 twice under mesh 7 leaves [d1].
        if (!ids.contains(devId)) {
            ids.add(devId);
        }
    }

    /**
     * This method is not synchronized itself; it only calls the synchronized saveDevId.
     */
    public static void putDevice(long meshId, String devId) {
        saveDevId(meshId, devId);
    }

    public static synchronized void put(String meshId, String gwId) {
        GATEWAY_BY_MESH.put(meshId, gwId);
    }

    public static synchronized void addSubDev(String gwId, String devId) {
        List<String> ids = SUB_DEVICES.get(gwId);
        if (ids == null) {
            ids = new ArrayList<>();
            SUB_DEVICES.put(gwId, ids);
        }
        if (!ids.contains(devId)) {
            ids.add(devId);
        }
    }
}

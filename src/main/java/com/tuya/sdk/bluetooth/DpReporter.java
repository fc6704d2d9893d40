package com.tuya.sdk.bluetooth;

/**
 * Hands data points a mesh node reported to the listener of its mesh (IMeshDevListener.onDpUpdate,
 * marked as coming from the local mesh).
 */
public final class DpReporter {
    public static void reportDps(String meshId, String nodeId, String localId, int type, String dps) {
        for (TuyaBlueMeshDevice device : TuyaBlueMeshPlugin.devices(meshId)) {
            device.onMeshDps(nodeId, dps);
        }
    }
}

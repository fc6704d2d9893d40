/*
 * Fans one node's data point JSON out twice. First it goes to every TuyaBlueMeshDevice the plugin
 * holds for the mesh. Then, if the home data knows a sub-device with this node id, it goes through
 * DpValidator.markDpsUpdated as a local, not cloud, report.
 */
package com.tuya.sdk.bluetooth;

/**
 * Hands data points a mesh node reported to the listener of its mesh (IMeshDevListener.onDpUpdate,
 * marked as coming from the local mesh) and to the node's own device listeners.
 */
public final class DpReporter {
    public static void reportDps(String meshId, String nodeId, String localId, int type, String dps) {
        for (TuyaBlueMeshDevice device : TuyaBlueMeshPlugin.devices(meshId)) {
            device.onMeshDps(nodeId, dps);
        }
        // the node is a device too: its data and its device listeners get them as its report
        com.tuya.smart.sdk.bean.DeviceBean node = com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance()
                .getSubDeviceBeanByNodeId(meshId, nodeId);
        // A node unknown to the home data gets only the mesh listeners' delivery.
        if (node != null) {
            DpValidator.markDpsUpdated(node.getDevId(), dps, false);
        }
    }
}

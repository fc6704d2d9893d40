/*
 * Routes lookups and data-point commands for one mesh id to a TuyaBlueMeshDevice created fresh for
 * each call, so the manager holds no state beyond the id.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/** The nodes of one mesh as its parsers reach them: by node id, and commands to them. */
public class MeshDeviceManager {
    private final String meshId;

    public MeshDeviceManager(String meshId) {
        this.meshId = meshId;
    }

    public DeviceBean getMeshSubDevBeanByNodeId(String nodeId) {
        return new TuyaBlueMeshDevice(meshId, false).getMeshSubDevBeanByNodeId(nodeId);
    }

    public void publishDps(String category, String nodeId, DpsParseBean command, IResultCallback callback) {
        // The node id is turned into a mesh address by TuyaBlueMeshDevice.address before the
        // command is sent.
        new TuyaBlueMeshDevice(meshId, false).sendCommand(TuyaBlueMeshDevice.address(nodeId), command, callback);
    }
}

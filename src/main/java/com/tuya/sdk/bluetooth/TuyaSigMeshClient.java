package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.sdk.bean.SigMeshBean;

/**
 * The phone's link into a home's SIG mesh (TuyaHomeSdk.getTuyaSigMeshClient()). Nodes joined
 * through the phone ({@link MeshNodeJoiner}) take the mesh's name and key and speak the same
 * command channel as the Bluetooth mesh, so the link is a {@link TuyaBlueMeshClient} of its own.
 */
public class TuyaSigMeshClient implements ITuyaSigMeshClient {
    final TuyaBlueMeshClient link = new TuyaBlueMeshClient();

    @Override
    public void initMesh(String meshId, Object initParam) {
        link.initMesh(meshId, initParam);
    }

    @Override
    public void destroyMesh(String meshId) {
        link.destroyMesh(meshId);
    }

    @Override
    public void startClient(SigMeshBean meshBean) {
        link.startClient(meshBean);
    }

    @Override
    public void startClient(SigMeshBean meshBean, long searchTimeMs) {
        link.startClient(meshBean, searchTimeMs);
    }

    @Override
    public void stopClient() {
        link.stopClient();
    }

    @Override
    public void stopSearch() {
        link.stopSearch();
    }

    @Override
    public MeshClientStatusEnum getStatus() {
        return link.getStatus();
    }
}

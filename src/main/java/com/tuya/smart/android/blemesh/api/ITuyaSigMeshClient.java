package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.sdk.bean.SigMeshBean;

/** The phone's link into a home's SIG mesh (see {@link ITuyaBlueMeshClient}). */
public interface ITuyaSigMeshClient {
    void initMesh(String meshId, Object initParam);

    void destroyMesh(String meshId);

    void startClient(SigMeshBean meshBean);

    void startClient(SigMeshBean meshBean, long searchTimeMs);

    void stopClient();

    void stopSearch();

    MeshClientStatusEnum getStatus();
}

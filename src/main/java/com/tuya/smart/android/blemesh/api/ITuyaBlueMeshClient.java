/*
 * Client contract for one mesh link. initMesh and destroyMesh bracket a meshId, and startClient
 * and stopClient run the connection. getStatus reports the current state.
 */
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.sdk.bean.BlueMeshBean;

/**
 * The phone's link into a home's Bluetooth mesh: searching for a node of the mesh, connecting
 * through it and keeping the connection (for at most the given time in ms when searching).
 */
public interface ITuyaBlueMeshClient {
    void initMesh(String meshId, Object initParam);

    void destroyMesh(String meshId);

    /**
     * Form without a search time limit.
     */
    void startClient(BlueMeshBean meshBean);

    void startClient(BlueMeshBean meshBean, long searchTimeMs);

    void stopClient();

    void stopSearch();

    MeshClientStatusEnum getStatus();
}

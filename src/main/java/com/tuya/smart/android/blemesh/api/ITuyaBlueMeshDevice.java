/*
 * Contract for commands and state of one mesh network. Single nodes are addressed by nodeId and
 * local groups by localId, and the category string goes with each command. A single listener is
 * set through registerMeshDevListener.
 */
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * One Bluetooth mesh network (Bluetooth mesh or SIG mesh): commands to its nodes, one by one or
 * to a local group, their state and their listener.
 */
public interface ITuyaBlueMeshDevice {
    void publishDps(String nodeId, String category, String dps, IResultCallback callback);

    /**
     * localId names a local group, the same value addGroup takes.
     */
    void multicastDps(String localId, String category, String dps, IResultCallback callback);

    void querySubDevStatusByLocal(String category, String nodeId, IResultCallback callback);

    void queryAllOnLineStatusByLocal(IResultCallback callback);

    DeviceBean getMeshSubDevBeanByNodeId(String nodeId);

    void renameMeshSubDev(String devId, String name, IResultCallback callback);

    void removeMeshSubDev(String devId, IResultCallback callback);

    void addGroup(String name, String category, String localId, IAddGroupCallback callback);

    void registerMeshDevListener(IMeshDevListener listener);

    /**
     * Takes no argument, so it drops whatever listener registerMeshDevListener set.
     */
    void unRegisterMeshDevListener();

    void onDestroy();
}

/*
 * Reads what a local mesh activator needs out of the builder once, at construction, and builds the
 * custom-code handler for the same mesh. The device list is copied, so later changes to the
 * builder's list do not reach it.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a local mesh activator works with, taken from the SIG mesh activator builder: the found
 * devices, the mesh, the time limit in seconds, the listener and the custom-code steps.
 */
public class MeshActivatorConfig {
    /**
     * Never null: it is empty when the builder has no devices.
     */
    private final List<SearchDeviceBean> devices = new ArrayList<>();
    private final SigMeshBean meshBean;
    private final int timeOut;
    private final ITuyaBlueMeshActivatorListener listener;
    private final MeshCustomCodeHandler customCodeHandler;

    public MeshActivatorConfig(TuyaSigMeshActivatorBuilder builder) {
        if (builder.getSearchDeviceBeans() != null) {
            devices.addAll(builder.getSearchDeviceBeans());
        }
        meshBean = builder.getSigMeshBean();
        // In seconds; MeshLocalActivatorBase multiplies it by 1000 for its time limit.
        timeOut = builder.getTimeOut();
        listener = builder.getTuyaBlueMeshActivatorListener();
        // Built from the same mesh, so token fetches look up that mesh's home.
        customCodeHandler = new MeshCustomCodeHandler(meshBean);
    }

    public List<SearchDeviceBean> getDevices() {
        return devices;
    }

    public SigMeshBean getMeshBean() {
        return meshBean;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public ITuyaBlueMeshActivatorListener getListener() {
        return listener;
    }

    public MeshCustomCodeHandler getCustomCodeHandler() {
        return customCodeHandler;
    }
}

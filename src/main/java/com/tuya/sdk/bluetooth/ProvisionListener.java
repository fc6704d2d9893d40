/*
 * Hooks that a provisioning run calls into the caller's code. One obtains a node id, answered
 * through NodeIdCallback; the other is the finale, given the activator callback, a code and a
 * FinaleCallback.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * The steps of a provisioning run that its caller does its own way (custom code): handing out
 * the node id of the node being provisioned, and the node's finale once it is configured (binding
 * it in the cloud).
 */
public interface ProvisionListener {
    void registCustomCodeForFetchNodeId(SigMeshSearchDeviceBean device, NodeIdCallback callback);

    void registCustomCodeForFinale(SearchDeviceBean device, ActivatorInterface.ActivatorCallback callback, String code,
                                   FinaleCallback finaleCallback);
}

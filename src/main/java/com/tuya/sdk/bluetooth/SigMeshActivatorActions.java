/*
 * Declares the operations that one SIG mesh provisioning run exposes to the code reacting to a
 * node's replies. Besides the steps themselves, it offers a pending result slot (setPendingResult,
 * getResult, clearResult), the run's start time, its SigMeshConnector and the device currently
 * being handled.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * The steps of provisioning and configuring one node, as {@link BleSender} calls them when the
 * node answers the step before: provisioning (invite, start and public keys, node id, confirmation,
 * random, data), reconnecting through the proxy, configuration (keys, bindings, heartbeat, TTL,
 * network transmit) and the finale.
 */
public interface SigMeshActivatorActions {
    void configureNext();

    void addDevice(SearchDeviceBean device);

    void sendDeviceInfoRequest();

    void sendCapabilities(ProvisioningCapabilities capabilities);

    void fetchNodeId();

    void sendAppKeyBind();

    void sendGattConfig();

    void cancelScan();

    void bindKeys();

    void sendHeartbeatRequest();

    void sendNetworkKeyBind();

    void sendModelBind();

    void sendSecurityInfo();

    void finalizeDevice(SearchDeviceBean device, ActivatorInterface.ActivatorCallback callback);

    void completeCurrent();

    void sendControlMessage(ControlMessage message);

    /**
     * Reports a failure as a message code and an error code.
     */
    void reportError(String msgCode, String errorCode);

    void setPendingResult(PendingResult pendingResult);

    PendingResult getResult();

    void clearResult();

    long getStartTime();

    SigMeshConnector getCollector();

    SigMeshSearchDeviceBean getCurrentDevice();
}

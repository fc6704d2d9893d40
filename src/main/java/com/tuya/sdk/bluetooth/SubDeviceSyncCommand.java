/*
 * Adapts a StatusWaiter to a result callback. The waiter is built for one node and one response
 * opcode. When that answer arrives, its source and parameters become a status object passed to
 * onSuccess. A timeout becomes onError with the code "timeout".
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.provisioner.VendorSubscriptionListStatus;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

/**
 * Waits for a node's status of one opcode and hands it on as its status type
 * (VendorSubscriptionListStatus for 0x802C; the plain status otherwise).
 */
public class SubDeviceSyncCommand extends StatusWaiter {
    private final int opcode;
    private final ITuyaResultCallback<DeviceConfig2> callback;

    public SubDeviceSyncCommand(String nodeId, int responseOpCode, ITuyaResultCallback<DeviceConfig2> callback) {
        super(nodeId, responseOpCode);
        this.opcode = responseOpCode;
        this.callback = callback;
    }

    @Override
    void onAnswer(int src, byte[] params) {
        // VendorSubscriptionListStatus must be a DeviceConfig2 subtype for this to compile,
        // because the callback takes DeviceConfig2.
        callback.onSuccess(opcode == VendorSubscriptionListStatus.OPCODE
                ? new VendorSubscriptionListStatus(src, params) : new DeviceConfig2(src, params));
    }

    @Override
    void onTimeout(String message) {
        callback.onError("timeout", message);
    }
}

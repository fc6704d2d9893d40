/*
 * Built with the node id and the response opcode for StatusWaiter. Its onAnswer and onTimeout each
 * end in one IResultCallback call.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Waits for a node's Config Model Subscription Status (or another configuration status of the
 * same form): status 0 is success, any other is an error whose code is the status number (5 =
 * insufficient resources: the node's subscription list is full).
 */
public class GroupModelSyncCommand extends StatusWaiter {
    private final IResultCallback callback;

    public GroupModelSyncCommand(String nodeId, int responseOpCode, IResultCallback callback) {
        super(nodeId, responseOpCode);
        this.callback = callback;
    }

    @Override
    void onAnswer(int src, byte[] params) {
        // The status is the first parameter byte, read unsigned. Empty parameters give -1, so they
        // fail too. A status byte 05 gives onError("5", "config status 5").
        int status = params.length > 0 ? params[0] & 0xFF : -1;
        if (status == 0) {
            callback.onSuccess();
        } else {
            callback.onError(String.valueOf(status), "config status " + status);
        }
    }

    @Override
    void onTimeout(String message) {
        // A missing answer fails with code "timeout" and the waiter's message.
        callback.onError("timeout", message);
    }
}

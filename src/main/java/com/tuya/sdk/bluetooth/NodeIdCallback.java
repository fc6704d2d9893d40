/*
 * A caller answers either with onNodeId, or with onError giving an error code and a message.
 */
package com.tuya.sdk.bluetooth;

/** The node id (unicast address) a caller hands out for a node being provisioned, or why it cannot. */
public interface NodeIdCallback {
    void onNodeId(int nodeId);

    void onError(String errorCode, String errorMsg);
}

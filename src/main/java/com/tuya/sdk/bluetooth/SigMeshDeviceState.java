/*
 * Per-device progress in a batch, holding connect and pair flags and states plus retry counters
 * that allow one attempt each.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

public class SigMeshDeviceState {

    public static final int STATE_FLAG = 0x01;

    public SigMeshSearchDeviceBean searchDevice;
    /** Place in the batch, and the address the node answers at before it has its own. */
    public int index;
    public int defaultNodeId;
    public boolean connected = false;
    public boolean paired = false;
    /**
     * STATE_FLAG ^ STATE_FLAG is 0, so both states start cleared.
     */
    public int connectState = STATE_FLAG ^ STATE_FLAG;
    public int pairState = STATE_FLAG ^ STATE_FLAG;

    public int pairRetries = 0;
    public int connectRetries = 0;

    /**
     * True only while connectRetries is 0, so one call to incrementConnectRetries ends further
     * connects; pairing follows the same rule.
     */
    public boolean isConnectAllowed() {
        return connectRetries < 1;
    }

    public boolean isPairAllowed() {
        return pairRetries < 1;
    }

    public void incrementConnectRetries() {
        connectRetries++;
    }

    public void incrementPairRetries() {
        pairRetries++;
    }
}

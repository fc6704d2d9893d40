/*
 * Marks beacon bytes as a secure network beacon; all parsing and storage are left to MeshBeacon,
 * whose constructor receives the bytes.
 */
package com.tuya.sdk.sigmesh.bean;

import com.tuya.smart.android.blemesh.bean.MeshBeacon;

/**
 * Secure network beacon: type 0x01, flags, the 8-byte network id, IV index and authentication
 * value of a provisioned network.
 */
public class SecureNetworkBeacon extends MeshBeacon {
    public SecureNetworkBeacon(byte[] beaconData) {
        super(beaconData);
    }
}

/*
 * Opcode 0x02, sent as 0xC2, carrying both keys for execute to send.
 */
package com.tuya.sdk.bluetooth;

/**
 * Step 2 of a fast batch: the network key and application key (16 bytes each) the addressed
 * nodes join the mesh with.
 */
public class FastProvisionDataAction extends FastVendorAction {
    public static final int OPCODE = 0x02;

    private final byte[] networkKey;
    private final byte[] appKey;

    public FastProvisionDataAction(byte[] networkKey, byte[] appKey) {
        this.networkKey = networkKey;
        this.appKey = appKey;
    }

    @Override
    protected int getOpcode() {
        return OPCODE;
    }

    @Override
    protected byte[] getParameters() {
        // Network key first, then application key, giving 32 bytes for two 16-byte keys; no length
        // check is made.
        return ByteUtils.concatBytes(networkKey, appKey);
    }
}

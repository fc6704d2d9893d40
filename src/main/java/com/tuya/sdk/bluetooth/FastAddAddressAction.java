/*
 * Supplies opcode 0x01 and the parameters, mac followed by meshAddress, to
 * FastVendorAction.execute, which seals and sends them.
 */
package com.tuya.sdk.bluetooth;

/**
 * Step 1 of a fast batch: tells the node with this mac (6 bytes) which mesh address (2 bytes) to
 * take; it answers with a FastSetAddressModelState.
 */
public class FastAddAddressAction extends FastVendorAction {
    /**
     * Sent on the air as vendor opcode byte 0xC1.
     */
    public static final int OPCODE = 0x01;

    private final byte[] mac;
    private final byte[] meshAddress;

    public FastAddAddressAction(byte[] mac, byte[] meshAddress) {
        this.mac = mac;
        this.meshAddress = meshAddress;
    }

    @Override
    protected int getOpcode() {
        return OPCODE;
    }

    @Override
    protected byte[] getParameters() {
        // Eight bytes when both arrays have the sizes named above; no length is checked.
        return ByteUtils.concatBytes(mac, meshAddress);
    }
}

/*
 * Describes the config message that reads a vendor model's subscriptions on one element: its
 * request and response opcodes and its six parameter bytes.
 */
package com.tuya.sdk.bluetooth;

/**
 * Config Vendor Model Subscription Get (0x802B): asks a node's element for the group addresses a
 * vendor model subscribes to; answered by a Config Vendor Model Subscription List (0x802C).
 */
public class VendorModelCommand extends MeshConfigMessage {
    public static final int OPCODE = 0x802B;
    public static final int RESPONSE_OPCODE = 0x802C;

    public final byte[] elementAddress;
    public final int modelId;

    public VendorModelCommand(byte[] elementAddress, int modelId) {
        this.elementAddress = elementAddress;
        this.modelId = modelId;
    }

    /** Element address, then company id and model id, each low byte first. */
    @Override
    public byte[] buildParams() {
        // The element address is held high byte first and written reversed. modelId holds the
        // company id in its top half. For example, element {0x01, 0x02} with modelId 0x07D00004
        // gives 02 01 D0 07 04 00.
        return new byte[]{elementAddress[1], elementAddress[0],
                (byte) (modelId >> 16), (byte) (modelId >> 24), (byte) modelId, (byte) (modelId >> 8)};
    }

    @Override
    public int getOpCode() {
        return OPCODE;
    }

    @Override
    public int getResponseOpCode() {
        return RESPONSE_OPCODE;
    }
}

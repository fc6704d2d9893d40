/*
 * Builds a SIG model message that sets a node's lightness without asking for a reply: the fixed
 * two-byte opcode, with the lightness as its parameters.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light Lightness Set Unacknowledged (0x824D): the lightness (1..65535).
 */
public class BrightCommand extends SigModelMessage {
    public final int lightness;

    public BrightCommand(int lightness, int srcAddress) {
        super(srcAddress);
        this.lightness = lightness;
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x4D};
    }

    @Override
    public byte[] getParams() {
        return le16(lightness);
    }
}

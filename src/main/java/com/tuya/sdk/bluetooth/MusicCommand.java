/*
 * A message with the two-byte opcode 0x82 0x6D and no parameters, built with the address
 * MeshConfigManager gives.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light HSL Get (0x826D): asks a node for its colour (sent for a colour_data without value, and among a light's default queries).
 */
public class MusicCommand extends SigModelMessage {
    public MusicCommand() {
        super(MeshConfigManager.getInstance().getMeshAddress());
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x6D};
    }

    @Override
    public byte[] getParams() {
        return new byte[0];
    }
}

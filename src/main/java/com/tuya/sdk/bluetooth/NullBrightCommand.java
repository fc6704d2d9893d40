/*
 * Builds a parameterless Light Lightness Get addressed to the mesh address MeshConfigManager holds
 * when the command is constructed.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light Lightness Get (0x824B): asks a node for its lightness (sent for a bright_value without value).
 */
public class NullBrightCommand extends SigModelMessage {
    public NullBrightCommand() {
        super(MeshConfigManager.getInstance().getMeshAddress());
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x4B};
    }

    @Override
    public byte[] getParams() {
        // Get messages carry no parameters, so the message is the two opcode bytes alone.
        return new byte[0];
    }
}

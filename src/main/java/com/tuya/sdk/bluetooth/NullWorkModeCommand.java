/*
 * Builds a vendor message with no parameters, addressed to MeshConfigManager's mesh address as
 * read at construction.
 */
package com.tuya.sdk.bluetooth;

/**
 * Asks a light for its work mode (vendor opcode 0xC1, no parameters); answered by a LightModeStatus.
 */
public class NullWorkModeCommand extends SigModelMessage {
    public NullWorkModeCommand() {
        super(MeshConfigManager.getInstance().getMeshAddress());
    }

    @Override
    public byte[] getOpCode() {
        // Vendor opcodes are three bytes, unlike the two-byte SIG opcodes of the other Get
        // commands.
        return new byte[]{(byte) 0xC1, (byte) 0xD0, 0x07};
    }

    @Override
    public byte[] getParams() {
        return new byte[0];
    }
}

/*
 * Builds the vendor-model message that sets the light's work mode: a three-byte opcode followed by
 * a one-byte mode.
 */
package com.tuya.sdk.bluetooth;

/**
 * The light's work mode (0 white, 1 colour, 2 scene, 3 music) to the vendor model of company 0x07D0 (the vendor of LightModeSetCommand's model 0x07D00004): vendor opcode 0xC3 unacknowledged set.
 */
public class WorkModeCommand extends SigModelMessage {
    public static final byte[] VENDOR_ID = {(byte) 0xD0, 0x07};
    public final int mode;

    public WorkModeCommand(int mode) {
        // The destination is the session's mesh address at construction time, not at send time.
        super(MeshConfigManager.getInstance().getMeshAddress());
        this.mode = mode;
    }

    @Override
    public byte[] getOpCode() {
        // Gives C3 D0 07: the opcode byte, then the company id low byte first.
        return join(new byte[]{(byte) 0xC3}, VENDOR_ID);
    }

    @Override
    public byte[] getParams() {
        return new byte[]{(byte) mode};
    }
}

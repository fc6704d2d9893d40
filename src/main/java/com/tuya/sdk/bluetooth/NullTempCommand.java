/*
 * Builds a parameterless Light CTL Temperature Get; its destination is MeshConfigManager's mesh
 * address, read once in the constructor.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light CTL Temperature Get (0x8261): asks a node for its colour temperature.
 */
public class NullTempCommand extends SigModelMessage {
    public NullTempCommand() {
        super(MeshConfigManager.getInstance().getMeshAddress());
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x61};
    }

    @Override
    public byte[] getParams() {
        return new byte[0];
    }
}

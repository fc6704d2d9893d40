/*
 * Acknowledged form of the work-mode set. It keeps WorkModeCommand's mode parameter and address
 * and changes only the first opcode byte.
 */
package com.tuya.sdk.bluetooth;

/**
 * The acknowledged work mode set (vendor opcode 0xC2), answered by a LightModeStatus.
 */
public class WorkModeCommandAck extends WorkModeCommand {
    public WorkModeCommandAck(int mode) {
        super(mode);
    }

    @Override
    public byte[] getOpCode() {
        return join(new byte[]{(byte) 0xC2}, VENDOR_ID);
    }
}

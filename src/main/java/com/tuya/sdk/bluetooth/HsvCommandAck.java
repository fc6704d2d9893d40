/*
 * Changes only the opcode, so parameters and source address are built exactly as in HsvCommand.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light HSL Set (0x8276): as HsvCommand, answered by a Light HSL Status.
 */
public class HsvCommandAck extends HsvCommand {
    public HsvCommandAck(int lightness, int hue, int saturation, int srcAddress) {
        super(lightness, hue, saturation, srcAddress);
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x76};
    }
}

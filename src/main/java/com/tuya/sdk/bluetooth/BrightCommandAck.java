/*
 * Reuses BrightCommand's lightness field and parameter bytes unchanged and swaps only the opcode,
 * so any change to the parameters there applies here too.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light Lightness Set (0x824C): as BrightCommand, answered by a Light Lightness Status.
 */
public class BrightCommandAck extends BrightCommand {
    public BrightCommandAck(int lightness, int srcAddress) {
        super(lightness, srcAddress);
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x4C};
    }
}

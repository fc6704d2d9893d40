/*
 * Gives SigModelMessage the opcode bytes and six parameter bytes; the source address goes to the
 * base.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light HSL Set Unacknowledged (0x8277): lightness, hue and saturation (16-bit each).
 */
public class HsvCommand extends SigModelMessage {
    public final int lightness;
    public final int hue;
    public final int saturation;

    public HsvCommand(int lightness, int hue, int saturation, int srcAddress) {
        super(srcAddress);
        this.lightness = lightness;
        this.hue = hue;
        this.saturation = saturation;
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x77};
    }

    @Override
    public byte[] getParams() {
        // The order is lightness, hue, saturation, each through le16. Values above 16 bits are not
        // checked here.
        return join(le16(lightness), le16(hue), le16(saturation));
    }
}

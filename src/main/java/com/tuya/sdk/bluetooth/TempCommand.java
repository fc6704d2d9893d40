/*
 * Packs temperature, then delta UV, each through le16, and joins them after the two-byte opcode.
 * Neither value is range-checked here, so keeping temperature within 800..20000 is up to the
 * caller.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light CTL Temperature Set Unacknowledged (0x8265): the temperature (800..20000 K) and delta UV.
 */
public class TempCommand extends SigModelMessage {
    public final int temperature;
    public final int deltaUv;

    public TempCommand(int temperature, int deltaUv, int srcAddress) {
        super(srcAddress);
        this.temperature = temperature;
        this.deltaUv = deltaUv;
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x65};
    }

    @Override
    public byte[] getParams() {
        return join(le16(temperature), le16(deltaUv));
    }
}

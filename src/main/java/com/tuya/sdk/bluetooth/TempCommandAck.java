/*
 * Differs from TempCommand only in its opcode. The fields, parameters and source address are
 * inherited unchanged.
 */
package com.tuya.sdk.bluetooth;

/**
 * Light CTL Temperature Set (0x8264): as TempCommand, answered by a Light CTL Temperature Status.
 */
public class TempCommandAck extends TempCommand {
    public TempCommandAck(int temperature, int deltaUv, int srcAddress) {
        super(temperature, deltaUv, srcAddress);
    }

    @Override
    public byte[] getOpCode() {
        return new byte[]{(byte) 0x82, 0x64};
    }
}

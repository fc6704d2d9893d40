/*
 * Decodes the one-byte work mode of the vendor status.
 */
package com.tuya.sdk.sigmesh.provisioner;

import com.tuya.sdk.bluetooth.DeviceConfig2;

/**
 * A light's work mode as its vendor model reports it (vendor opcode 0xC4 of company 0x07D0): one
 * byte, 0 white, 1 colour, 2 scene, 3 music.
 */
public class LightModeStatus extends DeviceConfig2 {
    /**
     * The opcode byte first, then the company id little-endian.
     */
    public static final byte[] OPCODE = {(byte) 0xC4, (byte) 0xD0, 0x07};

    public LightModeStatus(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    public int getMode() {
        // The first byte, unsigned, or -1 when the parameters are empty.
        return parameters.length > 0 ? parameters[0] & 0xFF : -1;
    }
}

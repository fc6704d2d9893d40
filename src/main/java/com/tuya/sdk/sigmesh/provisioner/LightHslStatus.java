/*
 * Decodes the three present HSL values from a Light HSL Status, each a little-endian 16-bit field,
 * at offsets 0, 2 and 4.
 */
package com.tuya.sdk.sigmesh.provisioner;

import com.tuya.sdk.bluetooth.DeviceConfig2;

/**
 * Light HSL Status (0x8278): lightness, hue and saturation (16-bit each), then the remaining time
 * while a transition runs.
 */
public class LightHslStatus extends DeviceConfig2 {
    public static final int OPCODE = 0x8278;

    public LightHslStatus(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    public int getPresentLightness() {
        // Read through StatusFields.le16, so a parameter array too short for a field gives 0 for
        // that field instead of throwing.
        return StatusFields.le16(parameters, 0);
    }

    public int getPresentHue() {
        return StatusFields.le16(parameters, 2);
    }

    public int getPresentSaturation() {
        return StatusFields.le16(parameters, 4);
    }
}

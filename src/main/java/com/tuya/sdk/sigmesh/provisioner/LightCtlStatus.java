/*
 * Reads the fields of a Light CTL Status from the parameters held by DeviceConfig2 through
 * StatusFields.le16, so a short array gives 0 instead of throwing.
 */
package com.tuya.sdk.sigmesh.provisioner;

import com.tuya.sdk.bluetooth.DeviceConfig2;

/**
 * Light CTL Status (0x8260): present lightness and temperature, then, while a transition runs,
 * the target lightness, target temperature and the remaining time.
 */
public class LightCtlStatus extends DeviceConfig2 {
    public static final int OPCODE = 0x8260;

    public LightCtlStatus(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    public int getPresentLightness() {
        return StatusFields.le16(parameters, 0);
    }

    public int getPresentTemperature() {
        return StatusFields.le16(parameters, 2);
    }

    /** The target lightness, or null when no transition runs. */
    public Integer getTargetLightness() {
        // Nine bytes is the transition form: four 16-bit values plus one time byte. The four-byte
        // form has no target, so this gives null.
        return parameters.length >= 9 ? StatusFields.le16(parameters, 4) : null;
    }

    /** The target temperature, or null when no transition runs. */
    public Integer getTargetTemperature() {
        // Offset 6 comes after present lightness, present temperature and target lightness.
        return parameters.length >= 9 ? StatusFields.le16(parameters, 6) : null;
    }
}

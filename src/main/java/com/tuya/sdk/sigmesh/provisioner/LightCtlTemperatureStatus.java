/*
 * Reads the present and target temperature from a Light CTL Temperature Status through
 * StatusFields.le16.
 */
package com.tuya.sdk.sigmesh.provisioner;

import com.tuya.sdk.bluetooth.DeviceConfig2;

/**
 * Light CTL Temperature Status (0x8266): present temperature and delta UV, then, while a
 * transition runs, the target temperature, target delta UV and the remaining time.
 */
public class LightCtlTemperatureStatus extends DeviceConfig2 {
    public static final int OPCODE = 0x8266;

    public LightCtlTemperatureStatus(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    public int getPresentTemperature() {
        return StatusFields.le16(parameters, 0);
    }

    /** The target temperature, or null when no transition runs. */
    public Integer getTargetTemperature() {
        // Offset 4 skips present temperature and present delta UV. The nine-byte test separates
        // the transition form from the four-byte form.
        return parameters.length >= 9 ? StatusFields.le16(parameters, 4) : null;
    }
}

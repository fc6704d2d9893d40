/*
 * Reads the present lightness, and during a transition the target lightness, from a Light
 * Lightness Status.
 */
package com.tuya.sdk.sigmesh.provisioner;

import com.tuya.sdk.bluetooth.DeviceConfig2;

/**
 * Light Lightness Status (0x824E): present lightness, then, while a transition runs, the target
 * lightness and the remaining time (16-bit values little-endian).
 */
public class LightLightnessStatus extends DeviceConfig2 {
    public static final int OPCODE = 0x824E;

    public LightLightnessStatus(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    public int getPresentLightness() {
        return StatusFields.le16(parameters, 0);
    }

    /** The target lightness, or null when no transition runs. */
    public Integer getTargetLightness() {
        // Five bytes is present, target and one time byte; a two-byte status has no target. E.g.
        // {0xFF, 0xFF, 0x00, 0x80, 0x05} gives a target of 0x8000.
        return parameters.length >= 5 ? StatusFields.le16(parameters, 2) : null;
    }
}

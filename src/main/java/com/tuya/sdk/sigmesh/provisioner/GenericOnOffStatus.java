/*
 * Decodes the on/off state from the parameters of a Generic OnOff Status held by DeviceConfig2.
 */
package com.tuya.sdk.sigmesh.provisioner;

import com.tuya.sdk.bluetooth.DeviceConfig2;

/**
 * Generic OnOff Status (0x8204): the present state, then, while a transition runs, the target
 * state and the remaining time.
 */
public class GenericOnOffStatus extends DeviceConfig2 {
    public static final int OPCODE = 0x8204;

    public GenericOnOffStatus(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    /** The target state while a transition runs, else the present one. */
    public boolean isOn() {
        // Three or more bytes is the transition form, so byte 1 is read; e.g. {0x00, 0x01, 0x05}
        // gives true. An empty array gives false.
        return parameters.length >= 3 ? parameters[1] != 0 : parameters.length > 0 && parameters[0] != 0;
    }
}

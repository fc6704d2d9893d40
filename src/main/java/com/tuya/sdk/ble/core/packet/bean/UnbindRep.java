/*
 * Reads only the first byte through statusOf. A null or empty payload gives false for both parsed
 * and status.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to the unbind command: one status byte, 0 when it was done. */
public class UnbindRep extends Reps {
    public boolean status;

    public UnbindRep(byte[] data) {
        Boolean s = statusOf(data);
        parsed = s != null;
        status = s != null && s;
    }
}

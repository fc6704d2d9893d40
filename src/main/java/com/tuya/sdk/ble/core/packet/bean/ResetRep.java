package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to the factory reset command: one status byte, 0 when it was done. */
public class ResetRep extends Reps {
    public boolean status;

    public ResetRep(byte[] data) {
        Boolean s = statusOf(data);
        parsed = s != null;
        status = s != null && s;
    }
}

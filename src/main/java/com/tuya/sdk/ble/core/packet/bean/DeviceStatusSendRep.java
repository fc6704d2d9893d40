/*
 * Reads only the first payload byte through statusOf. A null or empty payload leaves both parsed
 * and status false, and any later bytes are ignored.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to the status query: one status byte, 0 when it was done. */
public class DeviceStatusSendRep extends Reps {
    public boolean status;

    public DeviceStatusSendRep(byte[] data) {
        Boolean s = statusOf(data);
        parsed = s != null;
        status = s != null && s;
    }
}

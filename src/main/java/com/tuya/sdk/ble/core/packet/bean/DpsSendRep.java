/*
 * Reads only the first byte through statusOf. A missing byte leaves both parsed and status false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to a data point command: one status byte, 0 when it was done. */
public class DpsSendRep extends Reps {
    public boolean status;

    public DpsSendRep(byte[] data) {
        Boolean s = statusOf(data);
        parsed = s != null;
        status = s != null && s;
    }
}

/*
 * Runs statusOf on the first payload byte. A null or empty payload leaves parsed and status false,
 * and any later bytes are ignored.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to the Wi-Fi information (ssid, password, token) it was sent: one status byte, 0 when it was done. */
public class SendWiFiInfoRep extends Reps {
    public boolean status;

    public SendWiFiInfoRep(byte[] data) {
        Boolean s = statusOf(data);
        parsed = s != null;
        status = s != null && s;
    }
}

/*
 * Fields only: state starts at 0 and deviceCert is null. Nothing here reads bytes.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** Step 2 of the certificate handshake: the device's state (0 ok) and its certificate, in hex. */
public class SecurityAuth2Rep extends Reps {
    public int state;
    public String deviceCert;
}

/*
 * Fields only: state starts at 0 and serverRandomSign is null. Nothing here parses the payload.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** Step 3 of the certificate handshake: the device's state (0 ok) and the server random it signed, in hex. */
public class SecurityAuth3Rep extends Reps {
    public int state;
    public String serverRandomSign;
}

/*
 * Fields only: state starts at 0 and deviceRandom is null. Nothing here parses bytes.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** Step 1 of the certificate handshake: the device's state (0 ok) and its random, in hex. */
public class SecurityAuth1Rep extends Reps {
    public int state;
    public String deviceRandom;
}

/*
 * Nothing here reads bytes; state starts at 0 and parsed is false until set.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to an OTA data packet: state 0 when it took it. */
public class OTASendRep extends Reps {
    public int state;
}

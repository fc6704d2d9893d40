/*
 * No constructor reads bytes; state starts at 0 and parsed is false until set.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The end of an OTA run: state 0 when the device checked the firmware. */
public class OTAResultRep extends Reps {
    public int state;
}

/*
 * No constructor reads bytes, so offset starts at 0 and parsed is false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The offset of the firmware the device wants the data from. */
public class OTAOffsetRep extends Reps {
    public int offset;
}

/*
 * Public fields with no parsing here. state, alreadyLength and alreadyCRC32 start at 0, and parsed
 * starts false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/**
 * The device's answer to an OTA file info request: how many bytes of the file it already holds
 * and their CRC32, so an upgrade can resume.
 */
public class OTAFileRep extends Reps {
    public int state;
    public int alreadyLength;
    public int alreadyCRC32;
}

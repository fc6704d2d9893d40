/*
 * Fields only. allowUpdate starts false, otaVersion and maxLimit start at 0, and parsed is false
 * until set.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to an OTA start: whether it allows the upgrade, its OTA version and the largest data packet it takes. */
public class OTAStartRep extends Reps {
    public boolean allowUpdate;
    public int otaVersion;
    public int maxLimit;
}

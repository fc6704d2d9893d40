/*
 * Holds the device information answer in public fields and parses nothing itself. Booleans start
 * false, ints start at 0, and the strings and srand are null until set; parsed stays false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** A BLE device's answer to the device information request. */
public class DeviceInfoRep extends Reps {
    /** The device asks for the server certificate handshake (and, on a v4 session, for the server's own check). */
    public boolean v4NeedAuth;
    public boolean v4NeedServerAuth;
    public String deviceVersion;
    public String protocolVersion;
    public int flag;
    public boolean isBind;
    public boolean newAuthKey;
    public byte[] srand;
    public String hardwareVersion;
    public String authKey;
    public String devId;
    public String mcuVersion;
    public String mcuHardVersion;
    public boolean needBeaconKey;
}

/*
 * Public mutable fields filled in as the session reads them; strings start null, and flags start
 * false or 0 until set.
 */
package com.tuya.sdk.bluetooth;

/** A BLE device's information as read in a session: versions, bind state, keys. */
public class DeviceInfoResult {
    public String deviceVersion;
    public String protocolVersion;
    public int flag;
    public boolean isBind;
    public boolean newAuthKey;
    public String hardwareVersion;
    public String authKey;
    public String devId;
    public String mcuVersion;
    public String mcuHardVersion;
    public boolean needBeaconKey;
}

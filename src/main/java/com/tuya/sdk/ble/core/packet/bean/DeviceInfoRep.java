package com.tuya.sdk.ble.core.packet.bean;

/** A BLE device's answer to the device information request. */
public class DeviceInfoRep {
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

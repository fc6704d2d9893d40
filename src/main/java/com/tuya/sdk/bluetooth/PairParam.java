package com.tuya.sdk.bluetooth;

public class PairParam {
    public String uuid;
    public String loginKey;
    public String devId;
    public boolean needsBind;
    public boolean isForce = false;
    public String sessionKey;
    public boolean needSetPassword;
    /** P4: pair with the cloud's active key, and seal the pairing with the v4 (server key) session key. */
    public boolean withActiveKey;
    public String activeKey;
    public boolean useV4Key;

    @Override
    public String toString() {
        // uuid, loginKey and devId are included; needsBind, isForce and sessionKey are left out.
        return "PairParam{" +
                "uuid='" + uuid + '\'' +
                ", loginKey='" + loginKey + '\'' +
                ", devId='" + devId + '\'' +
                '}';
    }
}

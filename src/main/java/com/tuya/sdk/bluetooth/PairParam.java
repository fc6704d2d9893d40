package com.tuya.sdk.bluetooth;

public class PairParam {
    public String uuid;
    public String loginKey;
    public String devId;
    public boolean needsBind;
    public boolean isForce = false;
    public String sessionKey;
    public boolean needSetPassword;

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

/*
 * A bean holding one gateway id and its state. The state stays a string, so compare it to the
 * codes as text, for example "1", never the number 1.
 */
package com.tuya.smart.optimus.security.base.api.bean.armed;

/**
 * State of one security gateway of the home: "0" offline, "1" online, "-1" initializing,
 * "-2" not set up.
 */
public class HomeStateBean {
    private String deviceId;
    private String state;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

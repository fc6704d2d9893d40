/*
 * A plain holder with no logic. An unfilled bean reads as unsupported with value 0, so a caller
 * must set both fields before relying on it.
 */
package com.tuya.smart.panel.newota.bean;

/**
 * Whether a device's upgrade checks its Wi-Fi signal first, and the weakest signal (rssi) allowed.
 */
public class RssiSupportBean {
    private boolean supported;
    private int value;

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

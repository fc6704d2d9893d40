/*
 * Holds a command's type and result code, both fixed at construction.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * A BLE device's plain answer to a command: the command type and its result (0 is success); the
 * answer to the OTA start also names the OTA version and the largest block it takes.
 */
public class NormalResponseBean {
    private int type;
    private int data;
    /**
     * version and maximum stay 0 unless set, as they do for answers other than the OTA start.
     */
    private int version;
    private int maximum;

    public NormalResponseBean(int type, int data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }
}

/*
 * Pairs a command type with a single MemoryPointData; unlike DeleteMemoryPointBean it has no count
 * or list, and the type is 0 until set.
 */
package com.tuya.smart.camera.blackpanel.bean;

/**
 * A preset point command naming one point (e.g. type 3, delete), sent as JSON to the device.
 */
public class MemoryPointBean {
    private int type;
    private MemoryPointData data;

    public int getType() {
        return type;
    }

    public void setType(int p0) {
        this.type = p0;
    }

    public MemoryPointData getData() {
        return data;
    }

    public void setData(MemoryPointData p0) {
        this.data = p0;
    }
}

/*
 * Holds the command in the shape its JSON takes: a plain int type and a nested MemoryPointAdd that
 * carries only the name. The type stays 0 until setType is called, so the sender must set it.
 */
package com.tuya.smart.camera.blackpanel.bean;

/**
 * The command that saves the camera's present position as a preset point: type 1 and the point's
 * name, sent as JSON to the device's preset point.
 */
public class MemoryPointAddRequest {
    private int type;
    private MemoryPointAdd data;

    public int getType() {
        return type;
    }

    public void setType(int p0) {
        this.type = p0;
    }

    public MemoryPointAdd getData() {
        return data;
    }

    public void setData(MemoryPointAdd data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer request and attached through setData.
     */
    public static class MemoryPointAdd {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Carries only an mpId, so any command built from it names the point by id alone.
 */
package com.tuya.smart.camera.blackpanel.bean;

/**
 * A preset point named by its id in a preset point command.
 */
public class MemoryPointData {
    private String mpId;

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String p0) {
        this.mpId = p0;
    }
}

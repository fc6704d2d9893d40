/*
 * A plain holder for a preset point's display name and its mpId, the id that delete commands use.
 */
package com.tuya.smart.camera.blackpanel.bean;

public class CloudPlatformPointsBean {
    private String name;
    private String mpId;

    public void setName(String p0) {
        this.name = p0;
    }

    public String getName() {
        return name;
    }

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }
}

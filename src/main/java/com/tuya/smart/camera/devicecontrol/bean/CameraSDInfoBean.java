/*
 * Holds an SD card's total, video and free space plus a status, all as strings set one at a time;
 * each stays null until its setter runs.
 */
package com.tuya.smart.camera.devicecontrol.bean;

public class CameraSDInfoBean {
    /**
     * Space values are kept as text exactly as given; no unit or number format is enforced here.
     */
    private String totalSpace;
    private String videoSpace;
    private String freeSpace;
    private String status;

    public void setTotalSpace(String p0) {
        this.totalSpace = p0;
    }

    public void setVideoSpace(String p0) {
        this.videoSpace = p0;
    }

    public void setFreeSpace(String p0) {
        this.freeSpace = p0;
    }

    public void setStatus(String p0) {
        this.status = p0;
    }

    public String getTotalSpace() {
        return totalSpace;
    }

    public String getVideoSpace() {
        return videoSpace;
    }

    public String getFreeSpace() {
        return freeSpace;
    }
}

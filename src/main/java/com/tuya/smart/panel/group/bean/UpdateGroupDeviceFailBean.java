/*
 * A plain holder with no logic. Each field stays unset until its setter runs, so failType reads 0
 * by default, and iconUrl is only stored as text and never loaded here.
 */
package com.tuya.smart.panel.group.bean;

/**
 * A device that could not be added to or removed from a group: its name, icon, home and room, and why (failType 0 or 1).
 */
public class UpdateGroupDeviceFailBean {
    private String devName;
    private String iconUrl;
    private String belongHomeName;
    private String belongRoomName;
    /**
     * Only an int: nothing here limits it to 0 or 1, so callers must keep to the values they
     * interpret.
     */
    private int failType;

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBelongHomeName() {
        return belongHomeName;
    }

    public void setBelongHomeName(String belongHomeName) {
        this.belongHomeName = belongHomeName;
    }

    public String getBelongRoomName() {
        return belongRoomName;
    }

    public void setBelongRoomName(String belongRoomName) {
        this.belongRoomName = belongRoomName;
    }

    public int getFailType() {
        return failType;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }
}

/*
 * Plain mutable bean for one device in a share listing: device id, whether it is shared, icon,
 * name, room and home name. It is the element type of the device lists in
 * ShareReceivedUserDetailBean and ShareSentUserDetailBean.
 */
package com.tuya.smart.home.sdk.bean;

public class DeviceShareBean {
    private String devId;
    /**
     * Reads false until set, so a bean filled without this field reports the device as not shared.
     */
    private boolean share;
    private String iconUrl;
    private String deviceName;
    /**
     * Room and home are held as text names, not as RoomBean or HomeBean references or ids.
     */
    private String room;
    private String homeName;

    public String getDevId() {
        return devId;
    }

    public boolean isShare() {
        return share;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getRoom() {
        return room;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }
}

/*
 * Holds one device row shown beneath an alarm's title. AlarmTitleBean collects these as its
 * sub-items, and the list adapter tells the two row kinds apart only through getItemType.
 */
package com.tuya.smart.homearmed.protection.bean;

import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity;

/** A device row under an alarm's title (row kind 2): the device and its room. */
public class AlarmContentBean implements MultiItemEntity {
    private String deviceId;
    private String deviceName;
    private String roomName;
    private String roomId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public int getItemType() {
        // Must stay different from AlarmTitleBean's 1, or the adapter would draw device rows as
        // titles.
        return 2;
    }
}

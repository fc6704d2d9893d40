/*
 * Describes one device or device group as an entry to pick: a string id, display name, icon URL
 * and room name, plus a group flag, a numeric groupId and a time value. Only plain accessors, with
 * no checks.
 */
package com.tuya.smart.scene.base.bean;

/** A device or group offered for a scene action or condition; newest (time) first. */
public class SceneDeviceBean {
    private String id;
    private String name;
    private String iconUrl;
    private String roomName;
    /**
     * When true the entry stands for a group, and groupId holds its numeric id next to the string
     * id.
     */
    private boolean group;
    private long groupId;
    /**
     * A long that stays 0 until setTime runs.
     */
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

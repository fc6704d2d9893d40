/*
 * Holds one device or group in a room list. It is Serializable, so lists of it travel as Intent
 * extras between room screens. Equality uses only type and id, so the same entry built from
 * different lists, with another name, room or order, still matches in List.remove and contains.
 */
package com.tuya.smart.family.bean;

import java.io.Serializable;

public class DeviceInRoomBean implements Serializable {
    private String id;
    private String name;
    private String roomName;
    private String iconUrl;
    private int displayOrder;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** One device or group, wherever it was listed from (RoomManageModel and RoomSettingModel remove entries by it). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceInRoomBean)) {
            return false;
        }
        DeviceInRoomBean other = (DeviceInRoomBean) o;
        // Objects.equals lets two null ids match; for example, two beans with a null id and type 6
        // are equal.
        return type == other.type && java.util.Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal beans share a hash code.
        return java.util.Objects.hash(id, type);
    }
}

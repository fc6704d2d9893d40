/*
 * Holds one room's id, name, background and its devices and groups. It is Serializable, so room
 * management can pass it as the "room" extra.
 */
package com.tuya.smart.family.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TRoomBean implements Serializable {
    private long roomId;
    private String name;
    private String background;
    private ArrayList<DeviceInRoomBean> ids;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setIds(List<DeviceInRoomBean> ids) {
        // Copies into a fresh ArrayList, so later changes to the caller's list do not reach the
        // room; null stays null.
        this.ids = ids == null ? null : new ArrayList<>(ids);
    }

    public long getRoomId() {
        return roomId;
    }

    public ArrayList<DeviceInRoomBean> getIds() {
        // Returns the stored list itself, so a caller editing it changes the room.
        return ids;
    }

    public String getName() {
        return name;
    }
}

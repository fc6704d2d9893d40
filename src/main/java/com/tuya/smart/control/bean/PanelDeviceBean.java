/*
 * A chooser row bean implementing IDevUIBean. Its identity is devId alone (getId, equals,
 * hashCode). updateByOther copies every other field from another bean, and getCopy builds a new
 * bean with the same devId and those fields. As a result, two beans of one devId count as one item
 * even when their other fields differ.
 */
package com.tuya.smart.control.bean;

import com.tuyasmart.stencil.bean.IDevUIBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A device row of the device chooser: the device, the rooms it is listed in (-1: the all-devices
 * page), and whether it is already in the rule (chosen). One device is one row: two beans of the
 * same device are equal.
 */
public class PanelDeviceBean implements IDevUIBean {
    private String devId;
    private String iconUrl;
    private String name;
    private long time;
    private boolean rule;
    private String roomName;
    /**
     * Starts as an empty list and is never null. updateByOther replaces it with a fresh copy
     * rather than sharing the other bean's list.
     */
    private List<Long> roomBelongList = new ArrayList<>();
    private boolean group;

    @Override
    public String getId() {
        return devId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRule() {
        return rule;
    }

    public void setRule(boolean rule) {
        this.rule = rule;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public List<Long> getRoomBelongList() {
        return roomBelongList;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    @Override
    public void updateByOther(IDevUIBean other) {
        // The cast has no check, so passing any other IDevUIBean type throws ClassCastException.
        PanelDeviceBean o = (PanelDeviceBean) other;
        iconUrl = o.iconUrl;
        name = o.name;
        time = o.time;
        rule = o.rule;
        roomName = o.roomName;
        // A new list, so a later change to one bean's rooms does not show in the other.
        roomBelongList = new ArrayList<>(o.roomBelongList);
        group = o.group;
    }

    @Override
    public IDevUIBean getCopy() {
        PanelDeviceBean copy = new PanelDeviceBean();
        // devId is set directly because updateByOther leaves it untouched.
        copy.devId = devId;
        copy.updateByOther(this);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // Only devId is compared, so a copy with a changed name or rule flag still equals its
        // source.
        return o instanceof PanelDeviceBean && devId != null && devId.equals(((PanelDeviceBean) o).devId);
    }

    @Override
    public int hashCode() {
        // Hashes devId alone to match equals; a null devId hashes to 0.
        return devId == null ? 0 : devId.hashCode();
    }
}

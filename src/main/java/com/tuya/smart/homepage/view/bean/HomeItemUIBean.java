/*
 * Holds what one home-page card shows: title, icon, room membership, online, sharing and update
 * flags, switch state, sort keys, and the lists of operable points, sensor readings and a monitor
 * record. A builder fills it through the setters and the list reads it back. Nothing is computed
 * here except two things: the card kind, which isDevice/isGroup derive from the encoded id through
 * DeviceIdCodec, and hasSubItems, which checks the point list. Only the room id list is created
 * here; the other lists and objects stay null until set.
 */
package com.tuya.smart.homepage.view.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceIdCodec;

/**
 * One card of the home page's device list (a device or a group). Its id is the encoded ui id
 * (DeviceIdCodec) that tells the two apart.
 */
public class HomeItemUIBean implements IHomeUIItem, IDevUIBean {
    /**
     * Encoded ui id. isGroup() reads it on every call, so changing it with setId changes the card
     * kind too.
     */
    private String id;
    private String title;
    private String iconUrl;
    private String category;
    private String statusTip;
    private String roomBelong;
    /**
     * Final and created empty, so it is never null and getRoomBelongList always hands out this
     * same list. Callers add and remove ids on it instead of replacing it.
     */
    private final List<Long> roomBelongList = new ArrayList<>();
    private boolean online;
    private boolean shared;
    private boolean updating;
    private boolean showAllSubItems;
    /** 0 off, 1 on, 2 partly on; -1 shown as offline. */
    private int switchStatus;
    private int roomSortId;
    private int clientSortId;
    private long activeTime;
    private long errorCode;
    /**
     * Starts as INVISIBLE rather than null, though setBleOnlineStatus can still store null.
     */
    private BleOnlineStatus bleOnlineStatus = BleOnlineStatus.INVISIBLE;
    /**
     * Null until setDeviceUiBeanList is called; hasSubItems treats null and empty the same.
     */
    private List<ClientDpUiBean> deviceUiBeanList;
    private List<SensorUIBean> sensorUIBeanList;
    private MonitorUIBean monitorUIBean;
    private Object tag;

    /**
     * Static, so a ui id can be classified before any bean exists; it only forwards to the codec.
     */
    public static boolean isDevice(String uiId) {
        return DeviceIdCodec.isDeviceId(uiId);
    }

    public static boolean isGroup(String uiId) {
        return DeviceIdCodec.isGroupId(uiId);
    }

    /**
     * Classifies this card by its current id through the static overload.
     */
    public boolean isGroup() {
        return isGroup(id);
    }

    /** True when the card has data points to operate. */
    public boolean hasSubItems() {
        // Null is checked first, so a card whose list was never set reports false rather than
        // throwing.
        return deviceUiBeanList != null && !deviceUiBeanList.isEmpty();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatusTip() {
        return statusTip;
    }

    public void setStatusTip(String statusTip) {
        this.statusTip = statusTip;
    }

    public String getRoomBelong() {
        return roomBelong;
    }

    public void setRoomBelong(String roomBelong) {
        this.roomBelong = roomBelong;
    }

    /** Ids of the rooms the item is in (kept list, filled in place). */
    public List<Long> getRoomBelongList() {
        // Returns the live field, not a copy, so changes made through it are changes to the card.
        return roomBelongList;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isUpdating() {
        return updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public boolean isShowAllSubItems() {
        return showAllSubItems;
    }

    public void setShowAllSubItems(boolean showAllSubItems) {
        this.showAllSubItems = showAllSubItems;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    /**
     * Stores any int unchecked; keeping it to the values documented on the field is up to the
     * caller.
     */
    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getRoomSortId() {
        return roomSortId;
    }

    public void setRoomSortId(int roomSortId) {
        this.roomSortId = roomSortId;
    }

    public int getClientSortId() {
        return clientSortId;
    }

    public void setClientSortId(int clientSortId) {
        this.clientSortId = clientSortId;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public BleOnlineStatus getBleOnlineStatus() {
        return bleOnlineStatus;
    }

    public void setBleOnlineStatus(BleOnlineStatus bleOnlineStatus) {
        this.bleOnlineStatus = bleOnlineStatus;
    }

    public List<ClientDpUiBean> getDeviceUiBeanList() {
        return deviceUiBeanList;
    }

    public void setDeviceUiBeanList(List<ClientDpUiBean> deviceUiBeanList) {
        // Keeps the caller's list by reference, so later edits to that list show up in hasSubItems
        // and in the getter.
        this.deviceUiBeanList = deviceUiBeanList;
    }

    public List<SensorUIBean> getSensorUIBeanList() {
        return sensorUIBeanList;
    }

    public void setSensorUIBeanList(List<SensorUIBean> sensorUIBeanList) {
        this.sensorUIBeanList = sensorUIBeanList;
    }

    public MonitorUIBean getMonitorUIBean() {
        return monitorUIBean;
    }

    public void setMonitorUIBean(MonitorUIBean monitorUIBean) {
        this.monitorUIBean = monitorUIBean;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        // Any object may be attached here; this class never reads it.
        this.tag = tag;
    }
}

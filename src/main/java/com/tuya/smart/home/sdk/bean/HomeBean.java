/*
 * Mutable data holder for one home: its identity, location, the user's standing in it, display
 * settings, and lists of rooms, devices, groups and mesh networks. Every list field starts as an
 * empty ArrayList, so a fresh bean returns an empty list, not null, from its list getters. Getters
 * hand out the lists the bean holds, so callers that add or remove entries change the bean itself.
 * No method checks the lists or links them to each other; keeping rooms, devices and groups
 * consistent is up to whoever fills the bean.
 */
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A home (family) with its rooms, its own devices and groups, and those shared with the user.
 */
public class HomeBean {
    /**
     * Numeric home id; reads 0 until set, as primitives default that way.
     */
    private long homeId;
    private String name;
    private String geoName;
    /**
     * Longitude and latitude are plain doubles that read 0.0 until set, so an unset location looks
     * the same as a real point at 0,0.
     */
    private double lon;
    private double lat;
    /**
     * The admin flag and role are stored separately, and nothing here keeps them in agreement.
     */
    private boolean admin;
    private int role;
    /**
     * Raw status code; no constants for its values are declared in this class.
     */
    private int homeStatus;
    private String inviteName;
    private String iconUrl;
    private String background;
    /**
     * Sort key for ordering homes; this class does no sorting itself.
     */
    private int displayOrder;
    private List<RoomBean> rooms = new ArrayList<>();
    private List<DeviceBean> deviceList = new ArrayList<>();
    private List<GroupBean> groupList = new ArrayList<>();
    /**
     * Shared devices and groups are kept apart from deviceList and groupList, so code that lists
     * everything in the home has to read both pairs.
     */
    private List<DeviceBean> sharedDeviceList = new ArrayList<>();
    private List<GroupBean> sharedGroupList = new ArrayList<>();
    /**
     * Bluetooth mesh and SIG mesh networks are kept in separate lists of different bean types.
     */
    private List<BlueMeshBean> meshList = new ArrayList<>();
    private List<SigMeshBean> sigMeshList = new ArrayList<>();

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getHomeStatus() {
        return homeStatus;
    }

    public void setHomeStatus(int homeStatus) {
        this.homeStatus = homeStatus;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    /**
     * Replaces the list reference outright rather than copying into it; passing null makes
     * getRooms return null afterwards, and the same holds for every list setter here.
     */
    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    public List<DeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }

    public void setSharedDeviceList(List<DeviceBean> sharedDeviceList) {
        this.sharedDeviceList = sharedDeviceList;
    }

    public List<GroupBean> getSharedGroupList() {
        return sharedGroupList;
    }

    public void setSharedGroupList(List<GroupBean> sharedGroupList) {
        this.sharedGroupList = sharedGroupList;
    }

    public List<BlueMeshBean> getMeshList() {
        return meshList;
    }

    public void setMeshList(List<BlueMeshBean> meshList) {
        this.meshList = meshList;
    }

    public List<SigMeshBean> getSigMeshList() {
        return sigMeshList;
    }

    public void setSigMeshList(List<SigMeshBean> sigMeshList) {
        this.sigMeshList = sigMeshList;
    }
}

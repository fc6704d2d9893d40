/*
 * Plain Serializable holder for one home's name, address, id, coordinates, inviter name, status
 * and rooms. setRooms keeps the list reference as given, unlike TRoomBean.setIds, which copies.
 * Later changes to the caller's list therefore show through getRooms.
 */
package com.tuya.smart.family.bean;

import java.io.Serializable;

import java.util.List;

public class FamilyBean implements Serializable {
    private String familyName;
    private String address;
    private long homeId;
    /**
     * lat and lon are plain doubles with no range check and read 0 until set.
     */
    private double lat;
    private double lon;
    private String inviteName;
    private int familyStatus;
    /**
     * Serialized along with the home, each TRoomBean and its device list included.
     */
    private List<TRoomBean> rooms;

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public void setFamilyStatus(int familyStatus) {
        this.familyStatus = familyStatus;
    }

    public void setRooms(List<TRoomBean> rooms) {
        this.rooms = rooms;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getAddress() {
        return address;
    }

    public List<TRoomBean> getRooms() {
        return rooms;
    }

    public int getFamilyStatus() {
        return familyStatus;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }
}

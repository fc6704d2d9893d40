package com.tuya.smart.map.bean;

public class TuyaLatLonAddress {
    private String address;
    private String subAddress;
    private int longitude;
    private int latitude;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public int getLongitude() {
        return longitude;
    }

    public int getLatitude() {
        return latitude;
    }
}

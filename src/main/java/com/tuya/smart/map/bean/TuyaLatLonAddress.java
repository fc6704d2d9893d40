/*
 * Serializable, so it can be put in a Bundle or Intent as an extra. Latitude and longitude are
 * public fields and also have accessors, and both routes reach the same values.
 */
package com.tuya.smart.map.bean;

/**
 * A place found by (reverse) geocoding: its coordinates, its address line and the finer part of it.
 */
public class TuyaLatLonAddress implements java.io.Serializable {
    public double latitude;
    public double longitude;
    private String address;
    /**
     * The finer part of the address; null unless set.
     */
    private String subAddress;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getSubAddress() { return subAddress; }
    public void setSubAddress(String subAddress) { this.subAddress = subAddress; }
}

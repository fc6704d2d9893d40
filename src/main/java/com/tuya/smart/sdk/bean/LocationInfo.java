/*
 * Carries one geofence description as plain state; it is Serializable so it can travel inside a
 * serialized TuyaGeoFence.
 */
package com.tuya.smart.sdk.bean;

/**
 * A geofence to register: centre, radius in metres, the place's address and the condition id it
 * belongs to.
 */
public class LocationInfo implements java.io.Serializable {
    /**
     * Boxed Double, so an unset coordinate is null rather than 0.0; unboxing it without a check
     * throws NullPointerException.
     */
    private Double lat;
    private Double lng;
    private String address;
    /**
     * Defaults to 0, and nothing here checks its range.
     */
    private int geoFenceRadius;
    private String geoFenceId;

    public Double getLat() { return lat; }
    public void setLat(Double lat) { this.lat = lat; }
    public Double getLng() { return lng; }
    public void setLng(Double lng) { this.lng = lng; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getGeoFenceRadius() { return geoFenceRadius; }
    public void setGeoFenceRadius(int geoFenceRadius) { this.geoFenceRadius = geoFenceRadius; }
    public String getGeoFenceId() { return geoFenceId; }
    public void setGeoFenceId(String geoFenceId) { this.geoFenceId = geoFenceId; }
}

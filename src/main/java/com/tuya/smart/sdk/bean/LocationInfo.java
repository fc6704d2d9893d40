package com.tuya.smart.sdk.bean;

public class LocationInfo {
    private Double lat;
    private Double lng;
    private String address;
    private int geoFenceRadius;
    private String geoFenceId;

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGeoFenceRadius(int geoFenceRadius) {
        this.geoFenceRadius = geoFenceRadius;
    }

    public void setGeoFenceId(String geoFenceId) {
        this.geoFenceId = geoFenceId;
    }
}

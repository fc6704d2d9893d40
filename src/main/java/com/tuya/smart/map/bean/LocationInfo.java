/*
 * Holds a chosen place: address parts, coordinates, country and a geofence radius. Only lat, lng,
 * the radius and the full address have getters. The province-to-neighorhood parts and the country
 * can be set but cannot be read back from this class.
 */
package com.tuya.smart.map.bean;

public class LocationInfo {
    private String province;
    private String city;
    private String district;
    private String township;
    private String neighorhood;
    private String address;
    /**
     * Coordinates default to 0.0, which is also a valid point, so an unset location can't be told
     * apart from one at 0, 0.
     */
    private double lat;
    private double lng;
    private String country;
    /**
     * Radius as an int with no stated unit and no range check; it reads 0 when unset.
     */
    private int geoFenceRadius;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public void setNeighorhood(String neighorhood) {
        this.neighorhood = neighorhood;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGeoFenceRadius(int geoFenceRadius) {
        this.geoFenceRadius = geoFenceRadius;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getGeoFenceRadius() {
        return geoFenceRadius;
    }

    public String getAddress() {
        return address;
    }
}

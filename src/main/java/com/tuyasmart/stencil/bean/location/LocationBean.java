/*
 * Mutable holder, filled field by field by whoever resolves a position; nothing here checks that
 * the coordinates and the place names agree. lat and lon are doubles that default to 0.0, so an
 * unfilled bean reads as the point 0,0 rather than as missing, and callers that need to tell the
 * difference must track it themselves. All string fields start null.
 */
package com.tuyasmart.stencil.bean.location;

/**
 * A position of the phone: coordinates, the place it lies in and the language it was found with.
 */
public class LocationBean {

    private double lat;

    private double lon;

    private String address;

    /**
     * A free string; nothing here relates it to cityName.
     */
    private String cityCode;

    private String cityName;

    private String countryCode;

    private String countryName;

    /**
     * Kept as text, so any leading zeros or sign survive exactly as given.
     */
    private String phoneCode;

    private String lang;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

}

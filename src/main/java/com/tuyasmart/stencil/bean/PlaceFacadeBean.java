/*
 * Carries one chosen place between screens in mutable fields read and written through accessors.
 * Every field is a primitive, a boolean or a String, so Java serialization of the whole bean needs
 * no extra handling, and it can go wherever a Serializable is required. Strings start as null,
 * cityId as 0 and choose as false until the setters run.
 */
package com.tuyasmart.stencil.bean;

import java.io.Serializable;

/**
 * A place chosen for a condition: the city (with its id), province, area and address.
 */
public class PlaceFacadeBean implements Serializable {

    private long cityId;

    private String city;

    private String province;

    private String area;

    private String address;

    public long getCityId() {
        return cityId;
    }

    /**
     * Held as given; nothing here derives it from city or keeps the two in step.
     */
    private String pinyin;

    /**
     * Selection flag for list display, false until setChoose(true).
     */
    private boolean choose;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

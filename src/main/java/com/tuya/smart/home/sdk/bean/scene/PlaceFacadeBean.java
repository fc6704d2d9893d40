package com.tuya.smart.home.sdk.bean.scene;

public class PlaceFacadeBean {
    private long cityId;
    private String city;

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}

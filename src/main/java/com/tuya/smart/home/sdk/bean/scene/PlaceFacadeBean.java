/*
 * Mutable bean for one weather city: a numeric id, the city, area and province names, a pinyin
 * spelling and a chosen flag. SceneCondition.createWeatherCondition reads the id and city name
 * from it to fill a weather condition.
 */
package com.tuya.smart.home.sdk.bean.scene;

/** A weather city as the cloud gives it: id, name, where it lies and whether it is the chosen one. */
public class PlaceFacadeBean {
    /**
     * A long here but turned into text with String.valueOf when it becomes a condition's entity
     * id, so 101 becomes "101"; it is 0 if never set.
     */
    private long cityId;
    private String city;
    private String area;
    private String province;
    private String pinyin;
    private boolean choose;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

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
}

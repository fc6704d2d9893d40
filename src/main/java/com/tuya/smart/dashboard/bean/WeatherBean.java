/*
 * Holds a weather condition text and an icon URL, the data that both dashboard views' showWeather
 * receive.
 */
package com.tuya.smart.dashboard.bean;


public class WeatherBean {
    private String condition;
    private String iconUrl;

    public String getCondition() {
        return condition;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

/*
 * Serializable mutable bean for a condition's optional settings. Only the fields a given condition
 * kind uses are filled; the rest stay null or 0. The numbers are of mixed types: delayTime is a
 * String, timeWindow and maxSeconds are longs and radius is an int, so callers convert each field
 * as needed. No method validates the fields or links them.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.Map;

/**
 * Extra settings of a scene condition: units and city for weather, delay and duration windows, percent mappings of dp values, geofence centre/radius/title and face-recognition members.
 */
public class ConditionExtraInfoBean implements java.io.Serializable {
    private String tempUnit;
    private String cityName;
    /**
     * A String, unlike the numeric timeWindow and maxSeconds, so it must be parsed before it is
     * used as a number.
     */
    private String delayTime;
    /**
     * Both maps are string to string, and this class converts none of their values.
     */
    private Map<String, String> percent;
    private Map<String, String> percent1;
    /** "latitude"/"longitude" as Doubles, as SceneModel and GeoFencePresenter read them (also from the cloud's answer). */
    private Map<String, Double> center;
    /**
     * Sits with center and radius, but nothing here checks that all three are set together.
     */
    private String geotitle;
    /**
     * An int that defaults to 0, so an unset radius reads as 0; this class does not fix its unit.
     */
    private int radius;
    private long timeWindow;
    private String windSpeedUnit;
    /**
     * One String, not a list; this class does not say how several members are joined in it.
     */
    private String members;
    private String calType;
    /**
     * Reads 0 when unset, like timeWindow.
     */
    private long maxSeconds;

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public Map<String, String> getPercent() {
        return percent;
    }

    public void setPercent(Map<String, String> percent) {
        this.percent = percent;
    }

    public Map<String, String> getPercent1() {
        return percent1;
    }

    public void setPercent1(Map<String, String> percent1) {
        this.percent1 = percent1;
    }

    public Map<String, Double> getCenter() {
        return center;
    }

    /**
     * Stores the map as given. Nothing checks that it has both keys, and Map.get returns null for
     * a missing key.
     */
    public void setCenter(Map<String, Double> center) {
        this.center = center;
    }

    public String getGeotitle() {
        return geotitle;
    }

    public void setGeotitle(String geotitle) {
        this.geotitle = geotitle;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public long getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
    }

    public String getWindSpeedUnit() {
        return windSpeedUnit;
    }

    public void setWindSpeedUnit(String windSpeedUnit) {
        this.windSpeedUnit = windSpeedUnit;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getCalType() {
        return calType;
    }

    public void setCalType(String calType) {
        this.calType = calType;
    }

    public long getMaxSeconds() {
        return maxSeconds;
    }

    public void setMaxSeconds(long maxSeconds) {
        this.maxSeconds = maxSeconds;
    }
}

/*
 * Serializable point. The no-argument constructor leaves both coordinates at 0.0; the other
 * constructor sets them directly.
 */
package com.tuya.smart.map.bean;

/**
 * A point on the map to look up.
 */
public class TuyaLatLonPoint implements java.io.Serializable {
    public double latitude;
    public double longitude;

    public TuyaLatLonPoint() {
    }

    public TuyaLatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

/*
 * Coordinate pair in public fields, with longitude in a and latitude in b.
 */
package com.tuya.smart.location.util;

public class LatLngBean {
    /** longitude */
    public double a;
    /** latitude */
    public double b;

    public LatLngBean() {
    }

    /**
     * Latitude comes first as a parameter but is stored in b; new LatLngBean(30.0, 120.0) gives b
     * = 30.0 and a = 120.0.
     */
    public LatLngBean(double latitude, double longitude) {
        this.b = latitude;
        this.a = longitude;
    }


}

package com.tuya.smart.location.util;

public class LatLngBean {
    /** longitude */
    public double a;
    /** latitude */
    public double b;


}

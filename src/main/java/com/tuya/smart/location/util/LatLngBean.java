package com.tuya.smart.location.util;

public class LatLngBean {

}

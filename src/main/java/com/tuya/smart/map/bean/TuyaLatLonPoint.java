package com.tuya.smart.map.bean;

public class TuyaLatLonPoint {

}

package com.tuya.reactnativesweeper.bean;

public class MapSplitEnum {

}

package com.tuya.reactnativesweeper.bean;

public enum MapSplitEnum {
    SPLIT, MERGE;


}

package com.tuya.reactnativesweeper.bean;

public class MapAreaBoxBean {
    private String bgColor;
    private String borderColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }
}

package com.tuya.reactnativesweeper.bean;

public class ColorDistributionInfo {
    private String x;
    private String y;
    private String num;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getNum() {
        return num;
    }
}

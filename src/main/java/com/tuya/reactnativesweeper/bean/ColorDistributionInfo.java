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

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

package com.tuya.reactnativesweeper.bean;

public class PointInfo {
    private String color;
    private float x;
    private float y;

    public String getColor() {
        return color;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

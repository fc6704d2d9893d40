// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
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

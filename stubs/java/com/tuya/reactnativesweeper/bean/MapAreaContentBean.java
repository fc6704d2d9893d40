// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

public class MapAreaContentBean {
    private String text;
    private String textColor;
    private int textSize;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }
}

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

package com.tuya.reactnativesweeper.bean;

public class MapAreaData {
    private java.util.List points;
    private String type;
    private String box;
    private String content;

    public java.util.List getPoints() {
        return points;
    }

    public String getType() {
        return type;
    }

    public String getBox() {
        return box;
    }

    public String getContent() {
        return content;
    }
}

package com.tuya.reactnativesweeper.bean;

import android.graphics.PointF;

public class MapLineInfo {
    private String key;
    private boolean flag;
    private PointF start;
    private PointF end;

    public MapLineInfo() {
    }

    public MapLineInfo(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    public String getKey() {
        return key;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public PointF getStart() {
        return start;
    }

    public PointF getEnd() {
        return end;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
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

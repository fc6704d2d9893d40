// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.bean;

import android.graphics.PointF;

import java.util.List;

/** One area drawn on the vacuum map: its corners, its kind, and its box and text styles. */
public class MapAreaData {
    private List<PointF> points;
    private int type;
    private MapAreaBoxBean box;
    private MapAreaContentBean content;

    public List<PointF> getPoints() {
        return points;
    }

    public int getType() {
        return type;
    }

    public MapAreaBoxBean getBox() {
        return box;
    }

    public MapAreaContentBean getContent() {
        return content;
    }
}

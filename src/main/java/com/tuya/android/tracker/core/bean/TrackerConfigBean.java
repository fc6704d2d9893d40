/*
 * Top-level configuration holding the point groups. The list stays null until it is set, and the
 * getter returns the stored list.
 */
package com.tuya.android.tracker.core.bean;

import java.util.ArrayList;

/**
 * The tracking configuration: its point groups.
 */
public class TrackerConfigBean {

    private ArrayList<PointGroupBean> pointGroup;

    public ArrayList<PointGroupBean> getPointGroup() {
        return pointGroup;
    }

    public void setPointGroup(ArrayList<PointGroupBean> pointGroup) {
        this.pointGroup = pointGroup;
    }
}

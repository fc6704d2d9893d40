/*
 * Holds a group's version string and three point lists. The lists start null, and the getters
 * return the stored lists, so changes made through them change the group.
 */
package com.tuya.android.tracker.core.bean;

import java.util.ArrayList;

/**
 * A group of tracking points: the points that start, continue and end one run, and the app
 * version the group is for.
 */
public class PointGroupBean {

    private String appVersion;

    /**
     * A point's role comes from which list holds it; nothing here checks the point's own
     * groupPointType against that list.
     */
    private ArrayList<PointBean> startPoints;

    private ArrayList<PointBean> middlePoints;

    private ArrayList<PointBean> endPoints;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public ArrayList<PointBean> getStartPoints() {
        return startPoints;
    }

    public void setStartPoints(ArrayList<PointBean> startPoints) {
        this.startPoints = startPoints;
    }

    public ArrayList<PointBean> getMiddlePoints() {
        return middlePoints;
    }

    public void setMiddlePoints(ArrayList<PointBean> middlePoints) {
        this.middlePoints = middlePoints;
    }

    public ArrayList<PointBean> getEndPoints() {
        return endPoints;
    }

    public void setEndPoints(ArrayList<PointBean> endPoints) {
        this.endPoints = endPoints;
    }
}

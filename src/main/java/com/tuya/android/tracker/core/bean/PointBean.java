/*
 * Plain public fields for one point; the group id and key tie it to its group, and no field is
 * checked.
 */
package com.tuya.android.tracker.core.bean;

/**
 * A tracking point of a point group: the page and xpath (or page event) it matches.
 */
public class PointBean {

    public String groupId;

    public String groupKey;

    public String groupPointType;

    public String pointId;

    public String pointName;

    public String belongPage;

    public String eventType;

    public String xpath;
}

/*
 * A mutable holder. The no-argument constructor leaves the strings and map null and time 0, for
 * filling through setters. The four-argument constructor stores the map it is given without
 * copying it; AnalysisManager hands it a fresh copy each time. time is whatever the caller
 * stamped, epoch milliseconds when it comes from AnalysisManager.now.
 */
package com.tuya.smart.statsdk.bean;

import java.util.Map;

/** One statistics event as stored and uploaded: id, type, parameters and time. */
public class BigData {
    private String eventID;
    private String type;
    private Map<String, Object> attributes;
    private long time;

    public BigData() {
    }

    public BigData(String eventID, String type, Map<String, Object> attributes, long time) {
        this.eventID = eventID;
        this.type = type;
        this.attributes = attributes;
        this.time = time;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

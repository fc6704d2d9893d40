/*
 * A plain mutable holder whose setters store values as given, with no range or ordering checks.
 * The numeric fields default to 0 and the strings to null until they are set.
 */
package com.tuya.smart.splash.bean;

/**
 * One splash ad from the ad list: what to show (uri), for how long (duration, seconds), when
 * (startTime/endTime, epoch milliseconds), for whom (uid, empty for everyone) and what kind
 * (contentType: 1 plain, 2 marketing).
 */
public class SplashAdBean {
    private String id;
    private String uri;
    /**
     * Kept in whole seconds as an int, the unit AdView's constructor counts down in.
     */
    private int duration;
    private String jumpLink;
    private long startTime;
    private long endTime;
    /**
     * Both null and empty are possible, since a bean that was never set carries null.
     */
    private String uid;
    /**
     * Defaults to 0 when never set, which is neither of the two documented kinds.
     */
    private int contentType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}

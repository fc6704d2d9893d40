/*
 * One row of FeedbackTypeAdapter as FeedbackTypeActivity reads it. A row whose type is 0 does
 * nothing when tapped. For any other row, the activity hands hdId, hdType and title to the
 * feedback form as extras. place and contentDescription are held next to these as plain values.
 */
package com.tuya.smart.feedback.base.bean;

public class FeedbackTypeViewBean {
    private int type;
    private int place;
    private String title;
    private String hdId;
    private int hdType;
    private String contentDescription;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

}

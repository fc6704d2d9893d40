/*
 * One feedback type as the server lists it inside FeedbackTypeServerBean: hdId, hdType and title,
 * the three values the feedback form needs.
 */
package com.tuya.smart.feedback.base.bean;

public class FeedbackBean {
    private String hdId;
    private int hdType;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

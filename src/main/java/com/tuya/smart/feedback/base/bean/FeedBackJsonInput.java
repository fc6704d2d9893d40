/*
 * Mutable holder for one feedback submission: the text, a contact, the chosen type's hdId and
 * hdType, and a uuid and region. These are the same six values that
 * IAddFeedbackModel.submitFeedback takes as separate arguments.
 */
package com.tuya.smart.feedback.base.bean;

public class FeedBackJsonInput {
    private String content;
    private String contact;
    private String hdId;
    /**
     * Because hdType is an int, an unset value reads as 0.
     */
    private int hdType;
    private String uuid;
    private String region;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

}

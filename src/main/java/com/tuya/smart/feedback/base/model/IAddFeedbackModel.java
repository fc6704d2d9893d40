/*
 * Two calls that send feedback for a chosen type; submitFeedback also takes the uuid and region
 * that FeedBackJsonInput holds.
 */
package com.tuya.smart.feedback.base.model;

public interface IAddFeedbackModel {
    void addMsg(String content, String contactName, String hdId, int hdType);

    void submitFeedback(String content, String contactName, String hdId, int hdType, String uuid, String region);
}

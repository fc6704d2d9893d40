package com.tuya.smart.feedback.base.model;

public interface IAddFeedbackModel {
    void a(String content, String contactName, String hdId, int hdType);

    void a(String content, String contactName, String hdId, int hdType, String uuid, String region);
}

package com.tuya.smart.feedback.api;

public class FeedbackService {
}

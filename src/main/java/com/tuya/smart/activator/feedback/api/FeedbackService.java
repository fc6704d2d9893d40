/*
 * Abstract service contract. Subclasses such as FeedbackServiceImpl decide how a report is sent,
 * and the outcome comes back through ResultCall<String>.
 */
package com.tuya.smart.activator.feedback.api;

import com.tuya.smart.activator.feedback.api.bean.FeedbackParam;
import com.tuya.smart.activator.feedback.api.call.ResultCall;

import unnamed.Service2;

/** The service that sends pairing-failure reports to the cloud. */
public abstract class FeedbackService extends Service2 {
    public abstract void commitFeedback(FeedbackParam feedbackParam, ResultCall<String> call);
}

/*
 * Single-method entry point. The caller gets the cloud's string answer, or an error, through
 * ResultCall.
 */
package com.tuya.smart.activator.feedback.api;

import com.tuya.smart.activator.feedback.api.bean.FeedbackParam;
import com.tuya.smart.activator.feedback.api.call.ResultCall;

/** Sends a pairing-failure report. */
public interface IFeedbackManager {
    void submitFeedback(FeedbackParam feedbackParam, ResultCall<String> call);
}

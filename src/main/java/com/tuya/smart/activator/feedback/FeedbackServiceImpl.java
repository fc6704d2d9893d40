/*
 * Concrete FeedbackService. Each commitFeedback call builds a fresh FeedbackUseCase from the
 * report and the callback and runs it right away, so this class keeps no state between reports.
 */
package com.tuya.smart.activator.feedback;

import com.tuya.smart.activator.feedback.api.FeedbackService;
import com.tuya.smart.activator.feedback.api.bean.FeedbackParam;
import com.tuya.smart.activator.feedback.api.call.ResultCall;

import unnamed.FeedbackUseCase;

/** Sends each report through FeedbackUseCase (registered in ServiceManagerFactory). */
public class FeedbackServiceImpl extends FeedbackService {
    @Override
    public void commitFeedback(FeedbackParam feedbackParam, ResultCall<String> call) {
        new FeedbackUseCase(feedbackParam, call).execute();
    }
}

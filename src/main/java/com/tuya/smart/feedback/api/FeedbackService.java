package com.tuya.smart.feedback.api;

import com.tuya.smart.android.network.Business;

import unnamed.Service2;

/** The user's feedback threads, as the personal centre asks about them. */
public abstract class FeedbackService extends Service2 {

    /** Asks the cloud how many feedback answers the user has not read (the result a count). */
    public abstract void requestNewFeedbackCount(Business.ResultListener<Boolean> listener);
}

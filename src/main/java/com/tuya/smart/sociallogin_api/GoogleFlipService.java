package com.tuya.smart.sociallogin_api;

import android.app.Activity;

/**
 * Google account linking (flip) that may take over the sign-in step.
 */
public abstract class GoogleFlipService extends unnamed.Service2 {

    /** Handles the sign-in itself when a linking flow is under way; true when it did. */
    public abstract boolean handleSignIn(Activity activity);

    /** Asks whether Google Home can be opened by deep link for this account (and if it is linked). */
    public abstract void queryDpLink(ITuyaGoogleFlipDpLink callback);
}

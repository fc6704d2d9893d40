package com.tuya.smart.sociallogin_api;

import android.app.Activity;

/**
 * Amazon account linking (Alexa) offered from the home page.
 */
public interface ITuyaAmazonLogin {

    /** Starts linking for the home. */
    void a(Activity activity, long homeId);
}

package com.tuya.smart.sociallogin_api;

import android.app.Activity;

/**
 * Amazon account linking (Alexa) offered from the home page.
 */
public interface ITuyaAmazonLogin {

    /** Starts linking for the home. */
    void a(Activity activity, long homeId);

    /** Asks the cloud whether the account is linked; the answer goes to alexaSupport. */
    void a(Activity activity, ITuyaAlexaSupport alexaSupport);

    /** Opens the linking screen for the authorize URL. */
    void a(Activity activity, String amazonAuthorizeUrl, String title);

    /** Opens the linking screen for the authorize URL from a device. */
    void a(Activity activity, String amazonAuthorizeUrl, String devId, String title);
}

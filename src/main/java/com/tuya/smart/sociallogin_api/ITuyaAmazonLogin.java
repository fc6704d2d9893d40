package com.tuya.smart.sociallogin_api;

import android.app.Activity;

/**
 * Amazon account linking (Alexa) offered from the home page.
 */
public interface ITuyaAmazonLogin {

    /** Shows the Alexa skill tip for the home, once a user. */
    void requestSkillTip(Activity activity, long homeId);

    /** Asks the cloud whether the account is linked; the answer goes to alexaSupport. */
    void queryAlexaSupport(Activity activity, ITuyaAlexaSupport alexaSupport);

    /** Opens the linking screen for the authorize URL. */
    void openLinkPage(Activity activity, String amazonAuthorizeUrl, String title);

    /** Opens the linking screen for the authorize URL from a device. */
    void openLinkPage(Activity activity, String amazonAuthorizeUrl, String devId, String title);
}

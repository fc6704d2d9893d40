package com.tuya.smart.sociallogin_api;

import android.app.Activity;
import android.content.Intent;

/**
 * Facebook sign-in offered on the login screens.
 */
public interface ITuyaFacebookLogin {

    /** Whether this sign-in can be offered on the activity. */
    boolean isAvailable(Activity activity);

    /** Starts the sign-in; the account is created in the given country. */
    void login(Activity activity, String countryCode);

    /** Hands the activity result back to the sign-in. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

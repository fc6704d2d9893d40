/*
 * Receives the return from Amazon's sign-in and hands its launching intent straight to
 * RedirectIntentDispatcher, without setting a layout of its own.
 */
package com.tuya.social.amazon.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.RedirectIntentDispatcher;

/**
 * Where Amazon's sign-in sends the user back (the app link https://*.iot.example/triple/alexa, or
 * the web result's extras): RedirectIntentDispatcher hands the code or the error to the linking
 * screen, or closes.
 */
public class AmazonRedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the intent the activity was created with is dispatched.
        new RedirectIntentDispatcher(this).dispatch(getIntent());
    }
}

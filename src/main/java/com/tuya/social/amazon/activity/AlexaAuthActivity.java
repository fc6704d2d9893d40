/*
 * Builds a bare frame container in code, gives it the container id, and passes the launching
 * intent to AlexaAuthIntentDispatcher to decide what the screen does.
 */
package com.tuya.social.amazon.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import unnamed.AlexaAuthIntentDispatcher;
import unnamed.R;

/**
 * Host of the Alexa app-to-app authorisation: an app link from the Alexa app (or the return from
 * sign-in) is handed to AlexaAuthIntentDispatcher, which shows the authorise page in
 * amazon_login_fl_container, sends the user to sign in, or closes.
 */
public class AlexaAuthActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id is set before dispatch runs, because what the dispatcher shows goes into the view
        // carrying this id.
        container.setId(R.id.amazon_login_fl_container);
        setContentView(container);
        // Dispatch runs once per creation, from the intent the activity was started with.
        new AlexaAuthIntentDispatcher(this).dispatch(getIntent());
    }
}

/*
 * A plain activity, not the app's base one, whose whole content is one text view with the
 * network-unavailable tip.
 */
package com.tuya.smart.network.error.handler.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.R;

/**
 * Help page opened from the network-unavailable error dialog: shows the tip for that error.
 */
public class NetworkUnavailableGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The text comes from a string resource, so it follows the device's language.
        text.setText(R.string.ty_network_unavailable_dialog_tip);
        setContentView(text);
    }
}

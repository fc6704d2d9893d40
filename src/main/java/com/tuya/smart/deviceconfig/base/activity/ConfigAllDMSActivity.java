package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The found-devices screen of the automatic search (opened when pairing by Wi-Fi failed), in its
 * plainest form.
 */
public class ConfigAllDMSActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Searching for devices nearby");
        setContentView(text);
    }
}

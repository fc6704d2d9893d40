package com.tuya.smart.deviceconfig.tmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Scanning the code of an NB-IoT/GPRS device (extra "config_type"), in its plainest form. */
public class DeviceMobileScanConfigActivity extends Activity {
    public static final String EXTRA_CONFIG_TYPE = "config_type";

    public static void a(Activity activity, int configType) {
        Intent intent = new Intent(activity, DeviceMobileScanConfigActivity.class);
        intent.putExtra(EXTRA_CONFIG_TYPE, configType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Scan the device's code");
        setContentView(text);
    }
}

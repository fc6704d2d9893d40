package com.tuya.smart.deviceconfig.qr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Pairing a device by the uuid of its QR code (extra "uuid"), in its plainest form. */
public class DeviceQRCodeConfigActivity extends Activity {
    public static final String EXTRA_UUID = "uuid";

    public static void a(Activity activity, String uuid) {
        Intent intent = new Intent(activity, DeviceQRCodeConfigActivity.class);
        intent.putExtra(EXTRA_UUID, uuid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_UUID));
        setContentView(text);
    }
}

/*
 * Shows a device's uuid from the intent and, on tap, starts QR-code pairing for it.
 */
package com.tuya.smart.deviceconfig.qr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.R;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigAndResultActivity;

import unnamed.DeviceConfigType;

/** Pairing a device by the uuid of its QR code (extra "uuid"), in its plainest form: the uuid and the add button. */
public class DeviceQRCodeConfigActivity extends Activity {
    public static final String EXTRA_UUID = "uuid";

    public static void start(Activity activity, String uuid) {
        Intent intent = new Intent(activity, DeviceQRCodeConfigActivity.class);
        intent.putExtra(EXTRA_UUID, uuid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_UUID));
        root.addView(text);
        Button add = new Button(this);
        add.setText(R.string.activator_add);
        add.setOnClickListener(v -> {
            // Only the uuid carries data. The other string arguments are passed empty, one
            // argument is null, and the type is fixed to QRCODE.
            DeviceConfigAndResultActivity.Companion.launch(this, "", "", "", getIntent().getStringExtra(EXTRA_UUID),
                    "", "", null, DeviceConfigType.QRCODE);
            // Finishing here means going back from the pairing page skips this screen.
            finish();
        });
        root.addView(add);
        setContentView(root);
    }
}

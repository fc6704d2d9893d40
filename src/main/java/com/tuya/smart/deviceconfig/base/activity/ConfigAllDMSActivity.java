package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The found-devices screen of the automatic search (opened when pairing by Wi-Fi failed), in its
 * plainest form.
 */
public class ConfigAllDMSActivity extends Activity {
    public static void a(Context context) {
        Intent intent = new Intent(context, ConfigAllDMSActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Searching for devices nearby");
        setContentView(text);
    }
}

package com.tuya.smart.deviceconfig.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.BaseActivity2;

/**
 * Tells the user how to reset a device before pairing it; opened with the pairing type through
 * a.a(context, type).
 */
public class DeviceResetActivity extends BaseActivity2 {
    public static final String EXTRA_CONFIG_TYPE = "config_type";

    public static final Starter a = new Starter();

    public static final class Starter {
        public void a(Context context, int configType) {
            Intent intent = new Intent(context, DeviceResetActivity.class);
            intent.putExtra(EXTRA_CONFIG_TYPE, configType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getIntExtra(EXTRA_CONFIG_TYPE, -1)));
        setContentView(text);
    }
}

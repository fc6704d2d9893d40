/*
 * Brightness screen. The device id is read from the extra that createIntent puts in, a
 * DisplayAdjustPresenter supplies the starting brightness, and the single bar writes back through
 * setBrightness when the user lets go.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.DisplayAdjustPresenter;

/**
 * A camera's picture adjustment (opened from its settings): its brightness.
 */
public class CameraDisplayAdjustActivity extends CameraAdjustBarsActivity {
    private DisplayAdjustPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DisplayAdjustPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        // Must follow super.onCreate, which creates the layout this bar is added to; the bar runs
        // from 0 to 100.
        addBar(com.tuya.smart.R.string.ipc_settings_brightness, 100, presenter.getBrightness(), presenter::setBrightness);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraDisplayAdjustActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }
}

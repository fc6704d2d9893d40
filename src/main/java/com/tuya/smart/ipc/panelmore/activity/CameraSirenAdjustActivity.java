/*
 * Builds two adjust bars on the base CameraAdjustBarsActivity, each starting from the
 * CameraSirenAdjustPresenter's current reading and calling its setter, and adds a menu item that
 * opens the siren sound choice list.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.CameraSirenAdjustPresenter;

/**
 * A camera's siren (opened from its settings): its volume and how long it sounds.
 */
public class CameraSirenAdjustActivity extends CameraAdjustBarsActivity {
    private CameraSirenAdjustPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addBar, whose arguments call the presenter's getters; the id is read
        // straight from the intent.
        presenter = new CameraSirenAdjustPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        addBar(com.tuya.smart.R.string.ipc_settings_siren_volume, 100, presenter.getSirenVolume(), presenter::setSirenVolume);
        addBar(com.tuya.smart.R.string.ipc_settings_siren_duration, 100, presenter.getSirenDuration(), presenter::setSirenDuration);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraSirenAdjustActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Adds one item titled Siren sound whose intent opens CameraOptionListActivity for that
        // option.
        CameraOptionListActivity.addTo(menu, this, getIntent().getStringExtra("extra_camera_uuid"), CameraOptionListActivity.SIREN_SOUND);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Any selected item is started through its attached intent and counted as handled.
        startActivity(item.getIntent());
        return true;
    }
}

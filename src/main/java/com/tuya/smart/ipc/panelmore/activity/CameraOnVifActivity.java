/*
 * A thin list screen whose row clicks and switch changes all go to a CameraOnvifPresenter built
 * for the inherited devId; the activity itself holds no settings state.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;
import android.os.Bundle;
import unnamed.CameraOnvifPresenter;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraOnVifActivity extends BaseListActivity {

    private CameraOnvifPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made after super.onCreate, so the base class has run first.
        presenter = new CameraOnvifPresenter(this, this, devId);
    }

    @Override
    public void onItemClick(String id) {
        presenter.onItemClick(id);
    }

    @Override
    public void onItemSwitched(String id, boolean on) {
        presenter.onSwitchChanged(id, on);
    }

    @Override
    protected void onDestroy() {
        // Covers the case where onCreate ended before the presenter was made.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Takes the device id first, then the context, and stores the id under extra_camera_uuid.
     */
    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraOnVifActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}

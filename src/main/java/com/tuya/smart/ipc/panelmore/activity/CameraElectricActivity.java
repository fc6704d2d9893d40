/*
 * Power settings list backed by an ElectricPresenter. Progress changes from the list set and apply
 * the low-power alert threshold, and onDestroy releases the presenter. The screen opens through
 * createIntent with the device id.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;
import android.os.Bundle;
import com.tuya.smart.ipc.panelmore.view.ICameraElectricView;
import unnamed.ElectricPresenter;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraElectricActivity extends BaseListActivity implements ICameraElectricView {

    private ElectricPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ElectricPresenter(this, this, devId);
    }

    /** The low-power alert's seek bar: the battery level that raises the alert, written to the camera. */
    @Override
    public void onProgressChanged(String id, int progress) {
        // Each reported progress is stored and then applied right away, so every change makes one
        // write.
        presenter.setThreshold(progress);
        presenter.applyThreshold();
    }

    @Override
    public void showLowPowerTip() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }


    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraElectricActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}

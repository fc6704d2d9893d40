/*
 * Searches for devices through a gateway and counts them on one status line. start passes the
 * gateway's id, and onCreate hands it to the presenter's startConfig. The presenter then reports
 * each device found, a timeout, or the added devices. Tapping the status line or calling next
 * moves on with the devices found. onDestroy stops the search before releasing the presenter.
 */
package com.tuya.smart.deviceconfig.lightning.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.lightning.view.ILightningConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.LightningConfigPresenter;

/**
 * Lightning search through a gateway (extra "devId": the gateway), in its plainest form: a status
 * line and the devices found (LightningConfigPresenter); "next" (a) goes on with them.
 */
public class DeviceLightningConfigActivity extends Activity implements ILightningConfig.View {
    public static final String EXTRA_DEV_ID = "devId";

    /**
     * Collects every device reported through showDevice. getFound returns this same list, not a
     * copy.
     */
    private final List<DeviceScanConfigBean> found = new ArrayList<>();
    private TextView status;
    private LightningConfigPresenter presenter;

    public static void start(Context context, String devId) {
        Intent intent = new Intent(context, DeviceLightningConfigActivity.class);
        intent.putExtra(EXTRA_DEV_ID, devId);
        // Android refuses to start an activity from a non-activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText("Searching for devices");
        // The lambda reads presenter only when tapped, so assigning the field two lines below is
        // enough.
        status.setOnClickListener(v -> presenter.jumpToNextPage());
        setContentView(status);
        presenter = new LightningConfigPresenter(this, this);
        presenter.startConfig(getIntent().getStringExtra(EXTRA_DEV_ID));
    }

    @Override
    public void showDevice(DeviceScanConfigBean device, Rect place, int count) {
        found.add(device);
        // The count comes from the presenter, not from found.size(). For example, a third device
        // reported with count 3 shows "3 found".
        status.setText(count + " found");
    }

    @Override
    public void onSearchTimeout() {
        status.setText("No device found");
    }

    @Override
    public void onDevicesAdded() {
        status.setText("Devices added");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    public List<DeviceScanConfigBean> getFound() {
        return found;
    }

    /** Goes on with the devices found (as tapping the status line does). */
    public void next() {
        presenter.jumpToNextPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the search first, so the presenter is not asked to stop after it has been
        // released.
        presenter.stopConfig();
        presenter.onDestroy();
    }
}

/*
 * Runs a sub-device search for one gateway and shows its progress in a single status line. The
 * presenter is created and started last in onCreate, so every callback finds the status view
 * already in place. The done button ends the flow in a fixed order: stop the scan, open the
 * success screen, then finish this one. The success screen gets no extras from here.
 */
package com.tuya.smart.deviceconfig.sub.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.R;
import com.tuya.smart.deviceconfig.base.activity.DeviceBaseBindSuccessActivity;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.sub.search.Contract;

import java.util.ArrayList;
import java.util.List;

import unnamed.SubDeviceSearchPresenter;

/**
 * Searching the sub-devices a gateway (extra "devId") adds, in its plainest form: a status line
 * and the devices found (SubDeviceSearchPresenter); done stops the search and shows the added
 * devices (the presenter keeps them in DeviceCache).
 */
public class SubDeviceSearchActivity extends Activity implements Contract.View {
    public static final String EXTRA_GW_ID = "devId";

    /**
     * Every reported device is appended in arrival order, and nothing is removed while the
     * activity lives.
     */
    private final List<DeviceScanConfigBean> found = new ArrayList<>();
    private TextView status;
    private SubDeviceSearchPresenter presenter;

    public static void start(Context context, String gwId) {
        Intent intent = new Intent(context, SubDeviceSearchActivity.class);
        intent.putExtra(EXTRA_GW_ID, gwId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setText("Searching for devices");
        root.addView(status);
        Button done = new Button(this);
        done.setText(R.string.activator_done);
        done.setOnClickListener(v -> {
            // The scan is stopped first, so no device is reported after the user has pressed done.
            presenter.stopScan();
            startActivity(new Intent(this, DeviceBaseBindSuccessActivity.class));
            finish();
        });
        root.addView(done);
        setContentView(root);
        presenter = new SubDeviceSearchPresenter(this, this);
        // When the "devId" extra is missing, the search starts with a null gateway id.
        presenter.startScan(getIntent().getStringExtra(EXTRA_GW_ID));
    }

    @Override
    public void showFoundDevice(DeviceScanConfigBean device, Rect place, int count) {
        found.add(device);
        // The text shows the presenter's count rather than found.size(), and the bubble place is
        // ignored here. For example, a third device shows "3 found" if the presenter passes 3.
        status.setText(count + " found");
    }

    @Override
    public void showOverLimitTip(String tip) {
        // The tip replaces the count, and the next device found overwrites the tip with a count
        // again.
        status.setText(tip);
    }

    @Override
    public void showSearchFailed() {
        status.setText("No device found");
    }

    @Override
    public void onSearchTimeout() {
        status.setText("Search finished");
    }

    public List<DeviceScanConfigBean> getFound() {
        return found;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Shows one NVR's cloud disk state from what CloudDiskPresenter pushes into the
 * ICameraCloudDiskView callbacks, and passes taps back to the presenter. Service state and
 * sub-device counts share statusView, capacity has its own line, and the list rows are rebuilt
 * from subs each time. The presenter is created last in onCreate and is released in onDestroy.
 */
package com.tuya.smart.ipc.camera.clouddisk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.ipc.camera.clouddisk.bean.DiskSubIdPropertyBean;
import com.tuya.smart.ipc.camera.clouddisk.view.ICameraCloudDiskView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CloudDiskPresenter;

/**
 * An NVR's cloud disk in its plainest form, opened from the base station's menu: the service's
 * state, its capacity and end date, and the sub-cameras that store on it (a tap switches one on or
 * off); "Service page" opens the cloud's page of the service. Run by CloudDiskPresenter.
 */
public class CameraCloudDiskActivity extends BaseActivity2 implements ICameraCloudDiskView {
    private CloudDiskPresenter presenter;
    private TextView statusView;
    private TextView capacityView;
    private ArrayAdapter<String> rows;
    /**
     * Sub-devices in row order. showSubs rebuilds the adapter from this list in the same order, so
     * a list position is also an index here.
     */
    private final List<DiskSubIdPropertyBean> subs = new ArrayList<>();

    public static Intent createIntent(Context context, String devId) {
        return new Intent(context, CameraCloudDiskActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        capacityView = new TextView(this);
        content.addView(statusView);
        content.addView(capacityView);
        Button page = new Button(this);
        page.setText("Service page");
        // The lambda reads presenter when clicked, so it is already set by the end of onCreate.
        page.setOnClickListener(v -> presenter.loadCloudUrl());
        content.addView(page);
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        // Asks for the opposite of the row's current openStatus: a row showing "on" requests off.
        // The row text changes only when the presenter reports back.
        list.setOnItemClickListener((parent, view, position, id) ->
                presenter.updateSubIdStatus(!subs.get(position).getOpenStatus(), subs.get(position)));
        content.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        // The device id arrives under "extra_camera_uuid", the key createIntent writes.
        presenter = new CloudDiskPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
    }

    /**
     * Clears and refills every row. For example, node "n1" with openStatus true becomes "n1: on".
     */
    private void showSubs() {
        rows.clear();
        for (DiskSubIdPropertyBean sub : subs) {
            rows.add(sub.getNodeId() + (sub.getOpenStatus() ? ": on" : ": off"));
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override public void showServiceNonExistent() { statusView.setText("No cloud disk service for this device"); }
    @Override public void showServiceNonActivated() { statusView.setText("Cloud disk service not activated"); }
    @Override public void showServiceActivated() { statusView.setText("Cloud disk service activated"); }
    @Override public void showCapacity(long usedCapacity, long capacity, String serviceName, String expireDate) {
        // Shows the raw numbers with no unit conversion, e.g. "Plan: 5 of 100, until " followed by
        // expireDate as given.
        capacityView.setText(serviceName + ": " + usedCapacity + " of " + capacity + ", until " + expireDate);
    }
    @Override public void showSubDevices(String usedDeviceCount, String deviceCount, List<DiskSubIdPropertyBean> propertyList) {
        // Overwrites the service-state text in statusView, because both share the same view.
        statusView.setText(usedDeviceCount + " of " + deviceCount + " cameras store on the cloud disk");
        // Copies the entries into subs, so later taps index this snapshot and not the caller's
        // list.
        subs.clear();
        subs.addAll(propertyList);
        showSubs();
    }
    /**
     * The bean argument is not read. Every row is redrawn from subs, so a row shows whatever
     * openStatus its entry in subs holds.
     */
    @Override public void showSubDeviceStatus(DiskSubIdPropertyBean bean) { showSubs(); }
}

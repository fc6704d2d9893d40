/*
 * Serves as the passive view for GroupAddDevicePresenter. The activity owns the device list: the
 * presenter reads it through getDevices, replaces it through updateDevices, and receives the
 * tapped bean for toggling. refreshList turns the list into "[x] name" or "[ ] name" rows. Row i
 * always matches devices.get(i) because both are filled in the same order.
 */
package com.tuya.smart.panel.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;
import com.tuya.smart.panel.group.view.IGroupDeviceListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupAddDevicePresenter;

/**
 * The devices of a group, for editing its members (extra_group_id), or for making a new group
 * around one device (extra_dev_id, extra_product_id), in its plainest form: a tap checks or
 * unchecks a device, the button confirms (GroupAddDevicePresenter: Zigbee groups change on their
 * gateway, others in the cloud).
 */
public class GroupDeviceListActivity extends Activity implements IGroupDeviceListView {

    public static final String EXTRA_GROUP_ID = "extra_group_id";

    private final List<GroupDeviceDetailBean> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GroupAddDevicePresenter presenter;

    /** Opens the device list of the group. */
    public static void start(Context context, long groupId) {
        // Only the group id is set here; the new-group extras extra_dev_id and extra_product_id
        // are left absent.
        Intent intent = new Intent(context, GroupDeviceListActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // presenter is still null when this line runs, but the lambda reads it only on a tap,
        // which comes after onCreate has assigned it.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.toggleDeviceChecked(devices.get(position)));
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> presenter.onConfirmClick());
        root.addView(confirm);
        root.addView(list);
        setContentView(root);
        // Created after the views exist, so any call the constructor makes back into updateDevices
        // finds the adapter ready.
        presenter = new GroupAddDevicePresenter(this, this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void refreshList() {
        // Rebuilds every row on each call, and ArrayAdapter.add notifies the list each time, so N
        // devices cause N redraws.
        adapter.clear();
        for (GroupDeviceDetailBean device : devices) {
            adapter.add((device.isChecked() ? "[x] " : "[ ] ") + device.getDeviceBean().getName());
        }
    }

    @Override
    public List<GroupDeviceDetailBean> getDevices() {
        // Returns the live list, not a copy, so a check flipped on a bean appears only after
        // refreshList runs.
        return devices;
    }

    @Override
    public void updateDevices(List<GroupDeviceDetailBean> list) {
        // Copies the entries into the owned list, which keeps the positions aligned with the
        // adapter rows.
        devices.clear();
        devices.addAll(list);
        refreshList();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /** The failed-devices screen was confirmed: the members that did change are saved. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered; the presenter decides which request and result
        // codes matter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Serves as the passive view for GroupDeviceListPresenter. The activity owns the device list that
 * the presenter reads through getDevices and replaces through updateDevices. Loading starts in
 * onCreate from three string extras. A confirmed result with request code 192 triggers
 * presenter.confirm.
 */
package com.tuya.smart.panel.group.gateway.controller;

import android.app.Activity;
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

import unnamed.GroupDeviceListPresenter;

/**
 * The group of a Zigbee controller (a sub-device that commands a group on its gateway), in its
 * plainest form: the devices on the controller's gateway (extras devId, groupId: the group's id
 * on the gateway, productId), a tap checks or unchecks one, the button saves the checked ones as
 * the group (GroupDeviceListPresenter). Route "zigbee_controller_group".
 */
public class ZigbeeControllerGroupActivity extends Activity implements IGroupDeviceListView {

    private final List<GroupDeviceDetailBean> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GroupDeviceListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // presenter is null at this point, yet the lambda dereferences it only on a tap, after
        // assignment. Row i maps to devices.get(i) because refreshList adds rows in list order.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.getCheckedData(devices.get(position)));
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> presenter.saveCheckedDevices());
        root.addView(save);
        root.addView(list);
        setContentView(root);
        presenter = new GroupDeviceListPresenter(this, this);
        // Has to follow construction. A missing extra reaches loadData as null, since
        // getStringExtra returns null when the key is absent.
        presenter.loadData(getIntent().getStringExtra("devId"), getIntent().getStringExtra("groupId"),
                getIntent().getStringExtra("productId"));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void refreshList() {
        // Rebuilds every row on each call; e.g. two devices with only the first checked give "[x]
        // Lamp" then "[ ] Plug".
        adapter.clear();
        for (GroupDeviceDetailBean device : devices) {
            adapter.add((device.isChecked() ? "[x] " : "[ ] ") + device.getDeviceBean().getName());
        }
    }

    @Override
    public List<GroupDeviceDetailBean> getDevices() {
        // Returns the live list, not a copy, so changes a presenter makes to beans show only after
        // refreshList.
        return devices;
    }

    @Override
    public void updateDevices(List<GroupDeviceDetailBean> list) {
        devices.clear();
        devices.addAll(list);
        refreshList();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /** The failed-devices screen (request 192) was confirmed: the members that did change are saved. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a cancel, or any other request code, does nothing here.
        if (requestCode == 192 && resultCode == RESULT_OK) {
            presenter.confirm();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

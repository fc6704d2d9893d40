/*
 * Chooses its mode once, from extra_group_id, and that choice fixes both the loading call and the
 * button's action. The activity owns the device list that the presenter reads through getDevices
 * and replaces through updateDevices. Tap position i maps to devices.get(i).
 */
package com.tuya.smart.panel.group.wifi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.R;
import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;
import com.tuya.smart.panel.group.view.IGroupDeviceListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WifiGroupDevicePresenter;

/**
 * The devices of a standard (wifi) group, for editing its members (extra: extra_group_id), in its
 * plainest form: the home's devices of the group's product, a tap checks or unchecks one, the
 * button saves the checked ones as the group's members (WifiGroupDevicePresenter); without a group,
 * a new named group around the device extra_dev_id.
 */
public class GroupWifiDeviceListActivity extends Activity implements IGroupDeviceListView {
    private final List<GroupDeviceDetailBean> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private WifiGroupDevicePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> presenter.toggleDeviceChecked(devices.get(position)));
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        // An absent extra gives -1. For example, opening the screen without a group yields -1: the
        // name field is shown, and a tap calls createGroup with the typed text, which may be
        // empty.
        long groupId = getIntent().getLongExtra("extra_group_id", -1L);
        // without a group: a new group around the device extra_dev_id, named in the field
        EditText name = new EditText(this);
        name.setHint(R.string.group_create);
        // groupId and name are fixed in onCreate and captured here, so the branch a tap takes
        // never changes while the screen lives.
        save.setOnClickListener(v -> {
            if (groupId > 0) {
                presenter.saveDevices();
            } else {
                presenter.createGroup(name.getText().toString());
            }
        });
        // Only create mode attaches the field, above the button; in edit mode the EditText is
        // built but never added.
        if (groupId <= 0) {
            root.addView(name);
        }
        root.addView(save);
        root.addView(list);
        setContentView(root);
        presenter = new WifiGroupDevicePresenter(this, this);
        // Loading runs after the views and the presenter exist, so updateDevices can fill the
        // adapter right away.
        if (groupId > 0) {
            presenter.loadGroup(groupId);
        } else {
            presenter.loadDevice(getIntent().getStringExtra("extra_dev_id"));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void refreshList() {
        adapter.clear();
        for (GroupDeviceDetailBean device : devices) {
            // Each row is the check mark plus the device name, added in devices order.
            adapter.add((device.isChecked() ? "[x] " : "[ ] ") + device.getDeviceBean().getName());
        }
    }

    @Override
    public List<GroupDeviceDetailBean> getDevices() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Lists a device's backup networks and switches to one when it is tapped. The presenter checks
 * that the device is online, refreshes, and answers with the current network and the backup list.
 * The add button opens the presenter's Wi-Fi dialog for a network that is not in the list.
 */
package com.tuya.smart.netpool.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.netpool.view.IDeviceNetListView;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.DeviceNetListPresenter;

/**
 * Switches a device ("devId" extra) to one of its backup networks (tap a row) or to a new one.
 */
public class DeviceNetListActivity extends BaseActivity2 implements IDeviceNetListView {
    private DeviceNetListPresenter presenter;
    private TextView current;
    private ListView list;
    /**
     * Mirrors the adapter's rows by index, so a tapped position maps straight to its bean. It is
     * final, so it is cleared and refilled rather than replaced.
     */
    private final List<BackupWifiBean> backups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        current = new TextView(this);
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> presenter.switchToBackupWifi(backups.get(position)));
        Button add = new Button(this);
        add.setText("+");
        add.setOnClickListener(v -> presenter.showAddWifiDialog());
        root.addView(current);
        // A height of 0 with a weight of 1 lets the list take the space left between the label and
        // the add button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(add);
        setContentView(root);
        presenter = new DeviceNetListPresenter(this, this, getIntent());
        presenter.checkDeviceOnline();
        presenter.refresh();
    }

    @Override
    public void showDeviceOffline() {
        current.setText("");
    }

    @Override
    public void showDeviceWifi(String ssid, int signal) {
        // Only the name is shown; the signal value is not used here.
        current.setText(ssid);
    }

    @Override
    public void showBackupList(List<BackupWifiBean> backupList) {
        // Cleared before refilling, so a shorter new list leaves no old beans beyond the positions
        // the adapter now has.
        backups.clear();
        backups.addAll(backupList);
        List<String> names = new ArrayList<>();
        for (BackupWifiBean wifi : backupList) {
            names.add(wifi.ssid);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showPhoneWifi(String phoneSsid) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Edits a device's backup network list, which the presenter itself holds. onCreate checks the
 * device, loads its current network and its backups, and the presenter answers through the show
 * methods. Tapping a row removes it by position, add opens the Wi-Fi dialog, and both the done
 * button and back go through confirmExit.
 */
package com.tuya.smart.netpool.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.netpool.view.IStandbyNetView;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.StandbyNetPresenter;

/**
 * Edits a device's ("devId" extra) backup networks: add, remove (tap a row), and save on leaving.
 */
public class StandbyNetActivity extends BaseActivity2 implements IStandbyNetView {
    private StandbyNetPresenter presenter;
    private TextView current;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        current = new TextView(this);
        list = new ListView(this);
        // Passes only the row index, so the presenter's list must be in the same order as the
        // names shown; showBackupList keeps that order by adding the names in list order.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.removeWifi(position));
        Button add = new Button(this);
        add.setText("+");
        add.setOnClickListener(v -> presenter.showAddWifiDialog());
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> presenter.confirmExit());
        root.addView(current);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(add);
        root.addView(done);
        setContentView(root);
        presenter = new StandbyNetPresenter(this, this, getIntent());
        presenter.checkDeviceOnline();
        presenter.loadCurrentWifi();
        presenter.loadBackupWifiList();
    }

    /**
     * Back does not call the base class, so leaving always passes through confirmExit, the same
     * path the done button takes.
     */
    @Override
    public void onBackPressed() {
        presenter.confirmExit();
    }

    @Override
    public void showCurrentWifi(BackupWifiBean currentWifi) {
        current.setText(currentWifi.ssid);
    }

    @Override
    public void showBackupList(List<BackupWifiBean> backupList) {
        List<String> names = new ArrayList<>();
        for (BackupWifiBean wifi : backupList) {
            names.add(wifi.ssid);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showDeviceOffline() {
        // Offline clears the current-network label to empty text.
        current.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

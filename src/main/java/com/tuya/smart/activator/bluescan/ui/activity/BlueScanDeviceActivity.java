package com.tuya.smart.activator.bluescan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivatorPresenter;

/**
 * The blue scan screen (route "bluescan"), in its plainest form: the devices found nearby with
 * their state, a row click adds one, "add all" adds every one. ActivatorPresenter scans and pairs.
 */
public class BlueScanDeviceActivity extends Activity implements IBlueScanDeviceView {
    private static final int REQUEST_WIFI = 388;

    private final List<TyDiscoverDeviceData> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ActivatorPresenter presenter;
    private String ssid;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button addAll = new Button(this);
        addAll.setText("+");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(addAll);
        root.addView(list);
        setContentView(root);
        presenter = new ActivatorPresenter(this, this);
        addAll.setOnClickListener(v -> presenter.addAllDevices());
        list.setOnItemClickListener((parent, view, position, id) -> presenter.activateDevice(devices.get(position)));
        presenter.startScan();
    }

    public ActivatorPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WIFI) {
            presenter.resetWifiDialog();
            if (resultCode == RESULT_OK && data != null) {
                ssid = data.getStringExtra(InputWifiActivity.EXTRA_SSID);
                password = data.getStringExtra(InputWifiActivity.EXTRA_PASSWORD);
                presenter.retryActivate();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stopScan();
        presenter.stopActiveManager();
    }

    private void refresh() {
        List<String> rows = new ArrayList<>();
        for (TyDiscoverDeviceData data : devices) {
            rows.add(data.getDeviceName() + " " + data.getDeviceState());
        }
        adapter.clear();
        adapter.addAll(rows);
    }

    private void setState(int position, TyDeviceStateEnum state, int process) {
        if (position >= 0 && position < devices.size()) {
            devices.get(position).setDeviceState(state);
            devices.get(position).setProcess(process);
            refresh();
        }
    }

    @Override
    public List<TyDiscoverDeviceData> q() {
        return devices;
    }

    @Override
    public String l() {
        return ssid;
    }

    @Override
    public String m() {
        return password;
    }

    /** No token here: the pairing fetches one for the home. */
    @Override
    public String n() {
        return null;
    }

    @Override
    public void a(TyDiscoverDeviceData data) {
        devices.add(data);
        refresh();
    }

    @Override
    public void a(List<TyDiscoverDeviceData> started) {
        for (TyDiscoverDeviceData data : started) {
            setState(data.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, 1);
        }
    }

    @Override
    public void b(List<TyDiscoverDeviceData> waiting) {
        for (TyDiscoverDeviceData data : waiting) {
            setState(data.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, 0);
        }
    }

    @Override
    public void k() {
        for (TyDiscoverDeviceData data : devices) {
            if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_ADD_STATE
                    || data.getDeviceState() == TyDeviceStateEnum.DEVICE_RETRY_STATE) {
                setState(data.getPositionInList(), TyDeviceStateEnum.DEVICE_PROCESS_STATE, 0);
            }
        }
    }

    @Override
    public void a(int position) {
        setState(position, TyDeviceStateEnum.DEVICE_COMPLETE_STATE, 100);
    }

    @Override
    public void b(int position) {
        setState(position, TyDeviceStateEnum.DEVICE_ADD_STATE, 0);
    }

    /** A row already added stays added. */
    @Override
    public void a(int position, String message) {
        if (position >= 0 && position < devices.size()
                && devices.get(position).getDeviceState() != TyDeviceStateEnum.DEVICE_COMPLETE_STATE) {
            setState(position, TyDeviceStateEnum.DEVICE_FAIL_STATE, 0);
        }
    }

    @Override
    public void b(int position, String message) {
        setState(position, TyDeviceStateEnum.DEVICE_RETRY_STATE, 0);
    }

    /** The Wi-Fi password was wrong: the next try asks for the Wi-Fi again. */
    @Override
    public void o() {
        ssid = null;
        password = null;
    }

    @Override
    public void p() {
        refresh();
    }
}

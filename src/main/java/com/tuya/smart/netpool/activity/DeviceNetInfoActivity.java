/*
 * Shows which network a device uses and offers two ways onward. The presenter reads the device
 * from the intent, loads its current network and answers through one of the three show methods.
 * The buttons open the backup-network screen and the network-list screen.
 */
package com.tuya.smart.netpool.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.netpool.view.IDeviceNetInfoView;
import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;

import unnamed.BaseActivity2;
import unnamed.DeviceNetInfoPresenter;

/**
 * A device's network ("devId" extra): the Wi-Fi it uses, with ways to its backup networks and to
 * switching networks.
 */
public class DeviceNetInfoActivity extends BaseActivity2 implements IDeviceNetInfoView {
    private DeviceNetInfoPresenter presenter;
    private TextView network;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        network = new TextView(this);
        Button standby = new Button(this);
        standby.setText("standby");
        standby.setOnClickListener(v -> presenter.openStandbyNet());
        Button list = new Button(this);
        list.setText("wifi");
        list.setOnClickListener(v -> presenter.openDeviceNetList());
        root.addView(network);
        root.addView(standby);
        root.addView(list);
        setContentView(root);
        // Created after the buttons, whose handlers read it only when clicked.
        presenter = new DeviceNetInfoPresenter(this, this, getIntent());
        presenter.loadCurrentWifi();
    }

    @Override
    public void showDeviceOffline() {
        // Offline clears the label to empty text rather than showing a message.
        network.setText("");
    }

    /**
     * Both the Wi-Fi and the wired answers show only the info's ssid field, so the two cases look
     * the same here.
     */
    @Override
    public void showWifiInfo(CurrentWifiInfoBean info) {
        network.setText(info.ssid);
    }

    @Override
    public void showWiredInfo(CurrentWifiInfoBean info) {
        network.setText(info.ssid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

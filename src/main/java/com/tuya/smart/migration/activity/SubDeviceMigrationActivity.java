/*
 * Lets the user pick a target gateway and then start moving sub-devices to it. The choose button
 * asks the presenter to open the gateway chooser, and the chooser's result comes back through
 * onActivityResult. showTargetGateway then stores the id and shows the gateway's name. The start
 * button passes that stored id to the presenter, and loadMigrationData runs once at creation.
 */
package com.tuya.smart.migration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.migration.view.ISubDeviceMigrationView;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.BaseActivity2;
import unnamed.SubDeviceMigrationPresenter;

/**
 * Moves the sub-devices of the gateway in the extras ("dev_id", "dev_name") to a gateway the user
 * chooses; the chosen gateway comes back from ChooseGatewayActivity as "selectedDevCode".
 */
public class SubDeviceMigrationActivity extends BaseActivity2 implements ISubDeviceMigrationView {
    private SubDeviceMigrationPresenter presenter;
    private TextView target;
    /**
     * Null until a gateway is chosen, and while it is null the start button does nothing.
     */
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        target = new TextView(this);
        Button choose = new Button(this);
        choose.setText(android.R.string.search_go);
        choose.setOnClickListener(v -> presenter.openGatewayChooser());
        Button start = new Button(this);
        start.setText(android.R.string.ok);
        start.setOnClickListener(v -> {
            if (targetId != null) {
                presenter.startMigration(targetId);
            }
        });
        root.addView(target);
        root.addView(choose);
        root.addView(start);
        setContentView(root);
        presenter = new SubDeviceMigrationPresenter(this, getIntent(), this);
        presenter.loadMigrationData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked: any returning intent that
        // carries "selectedDevCode" becomes the target, and one without it leaves the current
        // choice alone.
        if (data != null && data.getStringExtra("selectedDevCode") != null) {
            showTargetGateway(data.getStringExtra("selectedDevCode"));
        }
    }

    @Override
    public void showTargetGateway(String gatewayId) {
        targetId = gatewayId;
        // the gateway as the user knows it: its name
        DeviceBean gateway = TuyaHomeSdk.getDataInstance().getDeviceBean(gatewayId);
        // When the device cache has no bean for the id, the raw id is shown instead, so a chosen
        // gateway is never left without a label.
        target.setText(gateway != null ? gateway.getName() : gatewayId);
    }

    @Override
    public void showMigratableDevices() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Builds the whole screen in code in onCreate: a vertical column of tip, step pager, help link and
 * add button. The pairing type and gateway id are read once there and captured by the two click
 * listeners, which pick their target by type. The text comes from the shared provider in
 * DeviceResetDataProviderHolder, so the product chosen before this screen opened decides what it
 * shows.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.deviceconfig.base.data.ResetDataProvider;
import com.tuya.smart.deviceconfig.sub.help.activity.ConfigHelpActivity;
import com.tuya.smart.deviceconfig.tmobile.activity.DeviceMobileScanConfigActivity;
import com.tuya.smart.deviceconfig.sub.search.activity.SubDeviceSearchActivity;
import com.tuya.smart.deviceconfig.wired.activity.GatewayScanActivity;

import unnamed.ActivatorStore;
import unnamed.BaseActivity2;
import unnamed.DeviceConfigType;
import unnamed.DeviceResetDataProviderHolder;
import unnamed.ResetStepPagerAdapter;
import unnamed.SchemeRouter;

/**
 * Tells the user how to reset a device before pairing it; opened with the pairing type through
 * a.a(context, type). Shows, from the chosen product (DeviceResetDataProvider): the tip, the reset
 * steps when the product has a lead for the type, the help link and the add button's text. A
 * sub-device's help without a help page lists what its gateway (extra "devId") pairs; a wired
 * gateway's add button goes on to the gateway search, a sub-device's to the search through its
 * gateway, a Bluetooth device's to the blue scan page; a Wi-Fi device's (EZ, AP) to the pairing
 * with the network and token it was opened with (extras "ssid", "password", "token"), a camera's
 * (QC) to its QR code, and a device read by its code (QRCODE, GPRS) to the code scan.
 */
public class DeviceResetActivity extends BaseActivity2 {
    /**
     * Key of the int pairing type. onCreate reads it with -1 as the default, and
     * WorkWifiChooseActivity sets it when it hands on a chosen network.
     */
    public static final String EXTRA_CONFIG_TYPE = "config_type";
    /**
     * Key of the gateway id. When the intent lacks it entirely, the id comes from ActivatorStore
     * instead, but an extra present with a null value stays null.
     */
    public static final String EXTRA_GW_ID = "devId";

    public static final Starter a = new Starter();

    public static final class Starter {
        /**
         * Adds no FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity. Only the type is
         * set, so an EZ or AP device opened this way passes null network, password and token on to
         * the pairing screen.
         */
        public void a(Context context, int configType) {
            Intent intent = new Intent(context, DeviceResetActivity.class);
            intent.putExtra(EXTRA_CONFIG_TYPE, configType);
            context.startActivity(intent);
        }
    }

    TextView tipView;
    TextView helpView;
    TextView addButton;
    ViewPager stepPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by both click listeners below; a missing extra gives -1, which is
        // handed to the provider like any other type.
        final int type = getIntent().getIntExtra(EXTRA_CONFIG_TYPE, -1);
        ResetDataProvider data = DeviceResetDataProviderHolder.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tipView = new TextView(this);
        tipView.setText(data.getTip(type));
        root.addView(tipView);
        stepPager = new ViewPager(this);
        // The adapter works through the fragment manager, and the fragments it adds need a
        // container with a view id; without one the pager cannot host its pages.
        stepPager.setId(View.generateViewId());
        // With the lead disabled the pager keeps no adapter and shows nothing, yet still takes the
        // free height.
        if (!data.isLeadDisabled(type)) {
            stepPager.setAdapter(new ResetStepPagerAdapter(getSupportFragmentManager(),
                    data.getLinkModeSteps(type), data.getVideoUrl(type), type));
        }
        // Height 0 with weight 1 makes the pager fill whatever the tip, help link and add button
        // leave.
        root.addView(stepPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final String helpUrl = data.getHelpUrl(type);
        // The gateway chooser (GatewayDevicePresenter.resetDevice) leaves the gateway's id in the store.
        final String gwId = getIntent().hasExtra(EXTRA_GW_ID) ? getIntent().getStringExtra(EXTRA_GW_ID)
                : ActivatorStore.getScanDevJson();
        helpView = new TextView(this);
        helpView.setText("Help");
        // A help url always wins. Only without one does a ZIGSUB or SUB433 device with a gateway
        // id open the gateway's help list; in every other case the tap does nothing.
        helpView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(helpUrl)) {
                Bundle extras = new Bundle();
                extras.putString("Uri", helpUrl);
                SchemeRouter.openSchemeWithExtras(this, "tuyaweb", extras);
            } else if (!TextUtils.isEmpty(gwId) && (type == DeviceConfigType.ZIGSUB.getType()
                    || type == DeviceConfigType.SUB433.getType())) {
                ConfigHelpActivity.start(this, gwId);
            }
        });
        root.addView(helpView);
        addButton = new TextView(this);
        addButton.setText(data.getAddButtonText(type));
        // Branches are tried in order and the first match wins. A ZIGSUB or SUB433 device without
        // a gateway id has no branch of its own.
        addButton.setOnClickListener(v -> {
            // A wired gateway is looked for on the local network next.
            if (type == DeviceConfigType.WN.getType()) {
                startActivity(new Intent(this, GatewayScanActivity.class));
            } else if (!TextUtils.isEmpty(gwId) && (type == DeviceConfigType.ZIGSUB.getType()
                    || type == DeviceConfigType.SUB433.getType())) {
                // A sub-device is searched for through its gateway.
                SubDeviceSearchActivity.start(this, gwId);
            } else if (type == DeviceConfigType.BT.getType()) {
                // A Bluetooth device is looked for nearby on the scan page (link mode 7).
                SchemeRouter.openScheme(this, "bluescan");
            } else if (type == DeviceConfigType.EZ.getType() || type == DeviceConfigType.AP.getType()) {
                // The network, password and token are the extras WorkWifiChooseActivity puts on
                // this intent when it hands on a chosen network; getFromType turns the int back
                // into the enum.
                DeviceConfigAndResultActivity.a.a(this, getIntent().getStringExtra("ssid"),
                        getIntent().getStringExtra("password"), getIntent().getStringExtra("token"),
                        DeviceConfigType.getFromType(type));
            } else if (type == DeviceConfigType.QC.getType()) {
                // The camera first gets a network chosen. That screen then reads the product's
                // first pairing type and, for QC, goes on to the camera's QR code.
                WorkWifiChooseActivity.a.a(this);
            } else if (type == DeviceConfigType.QRCODE.getType() || type == DeviceConfigType.GPRS.getType()) {
                // The int type is passed through unchanged to the scan screen.
                DeviceMobileScanConfigActivity.start(this, type);
            }
        });
        root.addView(addButton);
        setContentView(root);
    }
}

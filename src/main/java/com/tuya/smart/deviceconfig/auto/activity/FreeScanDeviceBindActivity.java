/*
 * Reads the found device from its intent as JSON and keeps it for getConfigBean. It hosts exactly
 * one pairing fragment in a frame built in code. The fragment is chosen by device type and gets
 * the device's config id as an argument.
 */
package com.tuya.smart.deviceconfig.auto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.deviceconfig.auto.fragment.FreeScanBleDeviceBindFragment;
import com.tuya.smart.deviceconfig.auto.fragment.FreeScanLocalDeviceBindFragment;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

/**
 * Pairing one device a search found without scanning a code (extra "configBean": it as JSON): a
 * gateway on the local network (type 3, with its hgwBean) through FreeScanLocalDeviceBindFragment,
 * a single BLE device through FreeScanBleDeviceBindFragment. The fragment answers
 * configId/configStatus and finishes.
 */
public class FreeScanDeviceBindActivity extends FragmentActivity {
    static final int TYPE_LOCAL_GATEWAY = 3;

    private DeviceScanConfigBean configBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window and the fragment's views take the AppCompat
        // theme.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra("configBean");
        configBean = JSON.parseObject(json, DeviceScanConfigBean.class);
        FrameLayout root = new FrameLayout(this);
        // The generated id gives the fragment a container to be added into, and lets the fragment
        // manager find that container again after recreation.
        root.setId(View.generateViewId());
        setContentView(root);
        // A missing or unparsable bean leaves an empty page. After recreation the fragment manager
        // has already restored the fragment, so adding one here would make a second.
        if (configBean == null || savedInstanceState != null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("configId", configBean.getDeviceConfigId());
        Fragment fragment;
        if (configBean.getDeviceType() == TYPE_LOCAL_GATEWAY) {
            // The raw JSON is parsed a second time to pull its hgwBean object out as an HgwBean
            // and pass it on as a Parcelable.
            arguments.putParcelable("hgwBean", JSONObject.parseObject(json).getObject("hgwBean", HgwBean.class));
            fragment = new FreeScanLocalDeviceBindFragment();
        } else {
            fragment = new FreeScanBleDeviceBindFragment();
        }
        fragment.setArguments(arguments);
        // commitNow adds the fragment at once, so it is attached when onCreate returns.
        getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
    }

    /** The device being paired, or null. */
    public DeviceScanConfigBean getConfigBean() {
        return configBean;
    }
}

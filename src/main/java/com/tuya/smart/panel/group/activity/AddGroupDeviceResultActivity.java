/*
 * Reads device ids from two intent extras, lists add failures with a "+" and removal failures with
 * a "-", and shows each one by its cached name. Only the OK button ends the screen with RESULT_OK;
 * leaving any other way keeps Activity's default RESULT_CANCELED.
 */
package com.tuya.smart.panel.group.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices the gateway could not add to the group (add_group_device_fail_result) or remove
 * from it (del_group_device_fail_result); the button confirms, and the caller saves the members
 * that did change.
 */
public class AddGroupDeviceResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // The result is set before finish so that the caller's onActivityResult receives
            // RESULT_OK.
            setResult(RESULT_OK);
            finish();
        });
        ListView list = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (String devId : failed("add_group_device_fail_result")) {
            adapter.add("+ " + name(devId));
        }
        for (String devId : failed("del_group_device_fail_result")) {
            adapter.add("- " + name(devId));
        }
        list.setAdapter(adapter);
        root.addView(confirm);
        root.addView(list);
        setContentView(root);
    }

    private List<String> failed(String key) {
        // A missing extra yields an empty list, so its loop adds no rows.
        List<String> ids = getIntent().getStringArrayListExtra(key);
        return ids == null ? new ArrayList<String>() : ids;
    }

    private static String name(String devId) {
        // Falls back to the raw id when the local device cache has no entry; e.g. an unknown add
        // failure "abc" is listed as "+ abc".
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return device == null ? devId : device.getName();
    }
}

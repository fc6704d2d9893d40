package com.tuya.smart.sharedevice.ui;

import android.app.Activity;
import android.content.Intent;

import unnamed.BaseActivity2;

public class ShareSubDeviceActivity extends unnamed.BaseActivity2 {

    /** Opens the sub-device share screen of a gateway. */
    public static void launch(Activity activity, String gwId) {
        Intent intent = new Intent(activity, ShareSubDeviceActivity.class);
        intent.putExtra("gwId", gwId);
        activity.startActivity(intent);
    }
}

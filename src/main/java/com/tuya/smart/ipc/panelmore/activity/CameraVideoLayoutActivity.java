/*
 * Adds only a static intent builder and an empty title to BaseListActivity; everything else the
 * screen does comes from the base class.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraVideoLayoutActivity extends BaseListActivity {

    /**
     * Stores the id under extra_camera_uuid.
     */
    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraVideoLayoutActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}

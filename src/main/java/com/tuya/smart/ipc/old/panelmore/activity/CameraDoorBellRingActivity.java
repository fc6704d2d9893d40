/*
 * Opens a BaseListActivity screen for a device; createIntent puts the id under extra_camera_uuid,
 * and the title text is empty.
 */
package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraDoorBellRingActivity extends BaseListActivity {

    /**
     * Here the device id comes first and the context second, the opposite of
     * CameraMessageActivity.createIntent.
     */
    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraDoorBellRingActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}

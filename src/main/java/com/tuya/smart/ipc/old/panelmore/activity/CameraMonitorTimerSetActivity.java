package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraMonitorTimerSetActivity extends BaseListActivity {

    public static Intent a(String devId, String time, Context context) {
        Intent intent = new Intent(context, CameraMonitorTimerSetActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        intent.putExtra("extra_time", time);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}

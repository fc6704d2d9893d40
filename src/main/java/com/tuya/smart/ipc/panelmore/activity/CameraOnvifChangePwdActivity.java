package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraOnvifChangePwdActivity extends BaseListActivity {

    public static Intent a(Context context, String devId) {
        Intent intent = new Intent(context, CameraOnvifChangePwdActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}

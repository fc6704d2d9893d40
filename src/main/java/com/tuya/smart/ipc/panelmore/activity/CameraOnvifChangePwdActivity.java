package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;

public class CameraOnvifChangePwdActivity {

    public static int a(Context p0, Object p1) {
        throw new UnsupportedOperationException("CameraOnvifChangePwdActivity.a");
    }
}

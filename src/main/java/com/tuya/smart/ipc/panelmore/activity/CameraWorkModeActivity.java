package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;

public class CameraWorkModeActivity {

    public static int a(String p0, Context p1) {
        throw new UnsupportedOperationException("CameraWorkModeActivity.a");
    }
}

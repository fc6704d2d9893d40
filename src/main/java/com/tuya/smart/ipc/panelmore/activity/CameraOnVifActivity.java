package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;

public class CameraOnVifActivity {

    public static int a(Object p0, Context p1) {
        throw new UnsupportedOperationException("CameraOnVifActivity.a");
    }
}

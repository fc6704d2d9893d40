package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;

public class CameraMonitorTimerSetActivity {

    public static int a(Object p0, String p1, Context p2) {
        throw new UnsupportedOperationException("CameraMonitorTimerSetActivity.a");
    }
}

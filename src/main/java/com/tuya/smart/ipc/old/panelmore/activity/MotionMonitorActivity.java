package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;

public class MotionMonitorActivity {

    public static int a(Object p0, Context p1) {
        throw new UnsupportedOperationException("MotionMonitorActivity.a");
    }
}

package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;

public class CameraIPCGateWayActivity {

    public static int a(String p0, Context p1) {
        throw new UnsupportedOperationException("CameraIPCGateWayActivity.a");
    }
}

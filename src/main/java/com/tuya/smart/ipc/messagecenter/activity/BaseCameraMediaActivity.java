package com.tuya.smart.ipc.messagecenter.activity;

import android.content.Context;

public class BaseCameraMediaActivity {

    public static Object createIntent(String p0, int p1, String p2, Context p3, String p4, boolean p5, String p6, long p7, String p8) {
        throw new UnsupportedOperationException("BaseCameraMediaActivity.createIntent");
    }
}

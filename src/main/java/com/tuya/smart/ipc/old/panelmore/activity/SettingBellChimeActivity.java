package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;

public class SettingBellChimeActivity {

    public static int a(String p0, Context p1) {
        throw new UnsupportedOperationException("SettingBellChimeActivity.a");
    }
}

package com.tuya.smart.camera.base.utils;

import unnamed.CameraApiBusiness;
import unnamed.CameraRecordManager;
import android.content.Context;

public class CameraSettingThemeUtils {

    public static void applyTheme(Context p0, CameraRecordManager p1, String p2, int p3, int p4) {
        throw new UnsupportedOperationException("CameraSettingThemeUtils.applyTheme");
    }

    public static void initSettings(Context p0, CameraApiBusiness p1, String p2, int p3, int p4) {
        throw new UnsupportedOperationException("CameraSettingThemeUtils.initSettings");
    }

    public static void a(Context p0, CameraApiBusiness p1, String p2, int p3, int p4) {
        throw new UnsupportedOperationException("CameraSettingThemeUtils.a");
    }
}

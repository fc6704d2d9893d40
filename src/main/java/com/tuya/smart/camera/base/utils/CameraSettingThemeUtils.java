package com.tuya.smart.camera.base.utils;

import unnamed.CameraApiBusiness;
import unnamed.CameraRecordManager;
import android.content.Context;

public class CameraSettingThemeUtils {

    /** The panel's theme keeps no per-device settings here, so nothing is applied to the record manager. */
    public static void applyTheme(Context p0, CameraRecordManager p1, String p2, int p3, int p4) {
    }

    public static void initSettings(Context p0, CameraApiBusiness p1, String p2, int p3, int p4) {
        throw new UnsupportedOperationException("CameraSettingThemeUtils.initSettings");
    }

    public static void a(Context p0, CameraApiBusiness p1, String p2, int p3, int p4) {
        throw new UnsupportedOperationException("CameraSettingThemeUtils.a");
    }
}

package com.tuya.smart.camera.uiview.view;

import android.content.Context;

public class ToastUtil {

    public static void showToast(Context p0, int p1) {
        throw new UnsupportedOperationException("ToastUtil.showToast");
    }

    public static void showToast(Context p0, String p1) {
        throw new UnsupportedOperationException("ToastUtil.showToast");
    }
}

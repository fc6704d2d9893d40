package com.tuya.smart.camera.uiview.utils;

public class DensityUtil {

    public static Object getScaleX() {
        throw new UnsupportedOperationException("DensityUtil.getScaleX");
    }

    public static Object getScaleY() {
        throw new UnsupportedOperationException("DensityUtil.getScaleY");
    }
}

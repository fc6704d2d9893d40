package com.tuya.smart.camera.ipccamerasdk.utils;

public class CameraConstant {

    public static int getsdkProvider(String p0) {
        throw new UnsupportedOperationException("CameraConstant.getsdkProvider");
    }
}

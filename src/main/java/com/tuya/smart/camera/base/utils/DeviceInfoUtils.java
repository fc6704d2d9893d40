package com.tuya.smart.camera.base.utils;

import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceInfoUtils {

    public static int a(DeviceBean p0) {
        throw new UnsupportedOperationException("DeviceInfoUtils.a");
    }
}

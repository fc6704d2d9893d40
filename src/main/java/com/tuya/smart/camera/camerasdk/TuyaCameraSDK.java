package com.tuya.smart.camera.camerasdk;

public class TuyaCameraSDK {

    public static void setRemoteOnline(Object p0) {
        throw new UnsupportedOperationException("TuyaCameraSDK.setRemoteOnline");
    }
}

package com.tuya.smart.camera.ipccamerasdk.business;

public class CameraBusiness {

    public void onDestroy() {
        throw new UnsupportedOperationException("CameraBusiness.onDestroy");
    }
}

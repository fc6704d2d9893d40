package com.tuya.smart.camera.rctpackage.caller.api;

import com.facebook.react.ReactPackage;

import unnamed.Service2;

/**
 * Camera extension for RN panels: whether a device's panel needs the camera, and the camera's
 * React package.
 */
public abstract class CameraRCTPackageCallerService extends Service2 {
    public abstract boolean supportsCameraPanel(String devId);

    public abstract ReactPackage getReactPackage();
}

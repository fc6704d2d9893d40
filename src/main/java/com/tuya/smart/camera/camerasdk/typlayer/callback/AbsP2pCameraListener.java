package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface AbsP2pCameraListener {
}

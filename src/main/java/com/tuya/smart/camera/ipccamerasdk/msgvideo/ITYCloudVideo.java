package com.tuya.smart.camera.ipccamerasdk.msgvideo;

public interface ITYCloudVideo {
}

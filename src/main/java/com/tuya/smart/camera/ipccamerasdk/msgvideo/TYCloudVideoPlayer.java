package com.tuya.smart.camera.ipccamerasdk.msgvideo;

public class TYCloudVideoPlayer {
}

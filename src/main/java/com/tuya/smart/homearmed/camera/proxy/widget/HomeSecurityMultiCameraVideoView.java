package com.tuya.smart.homearmed.camera.proxy.widget;

public class HomeSecurityMultiCameraVideoView {
}

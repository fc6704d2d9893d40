package com.tuya.smart.ipc.recognition.adapter;

public class FaceDetailChildAdapter {
}

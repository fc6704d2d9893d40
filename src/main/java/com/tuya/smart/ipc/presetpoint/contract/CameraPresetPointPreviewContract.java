package com.tuya.smart.ipc.presetpoint.contract;

public interface CameraPresetPointPreviewContract {
}

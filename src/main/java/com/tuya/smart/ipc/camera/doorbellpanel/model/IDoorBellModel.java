package com.tuya.smart.ipc.camera.doorbellpanel.model;

import android.hardware.radio.V1_0.CallState;

public interface IDoorBellModel {

    void onDestroy();

    void sendDoorBellCall(CallState callState);
}

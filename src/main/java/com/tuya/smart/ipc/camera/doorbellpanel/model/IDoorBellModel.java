/*
 * Contract for a doorbell model: it sends a call state and releases its resources on destroy.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.model;

import unnamed.CallState;


public interface IDoorBellModel {

    void onDestroy();

    void sendDoorBellCall(CallState callState);
}

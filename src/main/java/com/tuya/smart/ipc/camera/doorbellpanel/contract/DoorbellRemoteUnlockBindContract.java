package com.tuya.smart.ipc.camera.doorbellpanel.contract;

public interface DoorbellRemoteUnlockBindContract {
}

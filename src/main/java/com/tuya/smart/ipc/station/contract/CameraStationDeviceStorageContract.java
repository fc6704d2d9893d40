package com.tuya.smart.ipc.station.contract;

public interface CameraStationDeviceStorageContract {
}

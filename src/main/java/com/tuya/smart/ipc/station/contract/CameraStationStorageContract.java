package com.tuya.smart.ipc.station.contract;

public interface CameraStationStorageContract {

    interface ICameraStationStorageModel {

        void queryStorageStatus();

        void queryStorageUsage();
    }

    interface ICameraStationStorageView {

        void showStorageStatus(Integer p0);

        void showStorageStatus(int p0);

        void showStorageUsage(Integer p0);

        void showStorageUsage(int p0);
    }
}

package com.tuya.smart.ipc.station.contract;

public interface CameraStationStorageContract {

    interface ICameraStationStorageModel {

        void queryStorageStatus();

        void queryStorageUsage();
    }

    interface ICameraStationStorageView {

        void a(Integer p0);

        void a(int p0);

        void b(Integer p0);

        void b(int p0);
    }
}

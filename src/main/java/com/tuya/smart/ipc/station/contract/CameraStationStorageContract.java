/*
 * Status and usage contract; the view declares both boxed and primitive overloads of each
 * callback, so an implementer must write all four.
 */
package com.tuya.smart.ipc.station.contract;

public interface CameraStationStorageContract {

    interface ICameraStationStorageModel {

        void queryStorageStatus();

        void queryStorageUsage();
    }

    interface ICameraStationStorageView {

        void showStorageStatus(Integer status);

        void showStorageStatus(int status);

        void showStorageUsage(Integer usage);

        void showStorageUsage(int usage);
    }
}

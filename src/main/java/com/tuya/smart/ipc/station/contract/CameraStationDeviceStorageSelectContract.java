/*
 * Selection contract: the model reports whether station storage is supported and sets a
 * StorageItem; the view learns of success or failure.
 */
package com.tuya.smart.ipc.station.contract;

import unnamed.StorageItem;
import unnamed.StorageItem;
public interface CameraStationDeviceStorageSelectContract {

    interface ICameraStationDeviceStorageSelectModel {

        boolean isStationStorageSupported();

        void setStationStorage(StorageItem item);
    }

    interface ICameraStationDeviceStorageSelectView {

        void showStorageSet(StorageItem item);

        void showSetStorageFailed();
    }
}

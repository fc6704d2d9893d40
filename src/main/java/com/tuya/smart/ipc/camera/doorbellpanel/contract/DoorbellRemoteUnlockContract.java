/*
 * Declares fetching the locks bound to a doorbell and removing one of them by its device id.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.contract;

public interface DoorbellRemoteUnlockContract {

    interface IDoorbellRemoteUnlockModel {

        void fetchDoorLocks(String devId);

        void removeDoorLock(String devId, String lockDevId);
    }
}

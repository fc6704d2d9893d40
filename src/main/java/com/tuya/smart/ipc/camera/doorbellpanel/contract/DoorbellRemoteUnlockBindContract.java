/*
 * Declares finding the locks a doorbell may bind and binding one of them by its device id.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.contract;

public interface DoorbellRemoteUnlockBindContract {

    interface IDoorbellRemoteUnlockBindModel {

        void queryDoorLocks(String devId);

        void bindDoorLock(String devId, String lockDevId);
    }
}

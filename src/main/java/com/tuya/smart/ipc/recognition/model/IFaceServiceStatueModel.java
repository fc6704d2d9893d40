/*
 * Model contract: loads a device's service status and cloud URL, and is released by onDestroy.
 */
package com.tuya.smart.ipc.recognition.model;

public interface IFaceServiceStatueModel {

    String getDeviceUuid();

    void loadServiceStatus();

    void loadCloudUrl();

    void onDestroy();
}

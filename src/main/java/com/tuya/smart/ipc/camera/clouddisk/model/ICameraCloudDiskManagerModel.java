package com.tuya.smart.ipc.camera.clouddisk.model;

/** The cloud disk service of an NVR, as its manager screen shows it. */
public interface ICameraCloudDiskManagerModel {

    /** Asks for the cloud disk's web page (30001). */
    void loadCloudUrl();

    /** Asks for the status of the service of this type (30002). */
    void queryServiceStatus(String type);
}

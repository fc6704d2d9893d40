package com.tuya.smart.ipc.camera.clouddisk.view;

/** The cloud disk manager screen of an NVR. */
public interface ICameraCloudDiskManagerView {

    /** Shows the service's state (as a text), its name and its end date. */
    void showServiceStatus(int stateResId, String serviceName, String endDate);
}

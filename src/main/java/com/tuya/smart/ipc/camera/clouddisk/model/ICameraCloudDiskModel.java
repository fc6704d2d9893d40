/*
 * Declares the cloud disk requests made for one NVR. Every method returns void, so each call only
 * starts a request and its result is delivered elsewhere.
 */
package com.tuya.smart.ipc.camera.clouddisk.model;

import com.tuya.smart.ipc.camera.clouddisk.bean.DiskSubIdPropertyBean;

/** The cloud disk of an NVR: its web page, service, capacity and sub-devices. */
public interface ICameraCloudDiskModel {

    /** Asks for the cloud disk's web page (30001). */
    void loadCloudUrl();

    /** Asks for the disk's sub-devices (30004). */
    void queryDiskProperty();

    /** Asks for the disk's capacity (30003). */
    void queryDiskCapacity();

    /** Asks for the status of the cloud disk service (30002). */
    void queryServiceStatus();

    /** Switches a sub-device's recording to the disk on or off (30005). */
    void updateSubIdStatus(DiskSubIdPropertyBean diskSubIdPropertyBean, boolean status);

    /**
     * Ends the model's work together with its screen.
     */
    void onDestroy();
}

package com.tuya.smart.ipc.camera.clouddisk.view;

import com.tuya.smart.ipc.camera.clouddisk.bean.DiskSubIdPropertyBean;

import java.util.List;

/** The cloud disk screen of an NVR. */
public interface ICameraCloudDiskView {

    /** The service does not exist for the device. */
    void showServiceNonExistent();

    /** The service is not activated. */
    void showServiceNonActivated();

    /** The service is activated. */
    void showServiceActivated();

    /** Shows the used and whole capacity, the service's name and its end date. */
    void showCapacity(long usedCapacity, long capacity, String serviceName, String expireDate);

    /** Shows how many sub-devices use the disk, of how many, and each one's state. */
    void showSubDevices(String usedDeviceCount, String deviceCount, List<DiskSubIdPropertyBean> propertyList);

    /** Shows a sub-device's new state (or the old one when the switch failed). */
    void showSubDeviceStatus(DiskSubIdPropertyBean diskSubIdPropertyBean);
}

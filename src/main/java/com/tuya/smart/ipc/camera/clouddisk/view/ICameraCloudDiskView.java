package com.tuya.smart.ipc.camera.clouddisk.view;

import com.tuya.smart.ipc.camera.clouddisk.bean.DiskSubIdPropertyBean;

import java.util.List;

/** The cloud disk screen of an NVR. */
public interface ICameraCloudDiskView {

    /** The service does not exist for the device. */
    void a();

    /** The service is not activated. */
    void b();

    /** The service is activated. */
    void c();

    /** Shows the used and whole capacity, the service's name and its end date. */
    void a(long usedCapacity, long capacity, String serviceName, String expireDate);

    /** Shows how many sub-devices use the disk, of how many, and each one's state. */
    void a(String usedDeviceCount, String deviceCount, List<DiskSubIdPropertyBean> propertyList);

    /** Shows a sub-device's new state (or the old one when the switch failed). */
    void a(DiskSubIdPropertyBean diskSubIdPropertyBean);
}

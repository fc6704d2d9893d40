/*
 * Holds how many of an NVR's sub-devices use the cloud disk and how many there are, with one
 * DiskSubIdPropertyBean per sub-device.
 */
package com.tuya.smart.ipc.camera.clouddisk.bean;

import java.util.List;

/** The sub-devices of an NVR that may record to its cloud disk. */
public class DiskPropertyBean {
    /**
     * The counts are ints here, but showSubDevices takes them as Strings.
     */
    private int usedDeviceCount;
    private int deviceCount;
    /**
     * Stays null until set. A null list passed to CameraCloudDiskActivity.showSubDevices would
     * make its addAll throw.
     */
    private List<DiskSubIdPropertyBean> propertyList;

    public int getUsedDeviceCount() {
        return usedDeviceCount;
    }

    public void setUsedDeviceCount(int usedDeviceCount) {
        this.usedDeviceCount = usedDeviceCount;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public List<DiskSubIdPropertyBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<DiskSubIdPropertyBean> propertyList) {
        this.propertyList = propertyList;
    }
}

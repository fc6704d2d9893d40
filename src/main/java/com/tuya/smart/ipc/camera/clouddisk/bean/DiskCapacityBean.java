/*
 * Holds the cloud disk's used and total capacity, the service name and its end, behind plain
 * getters and setters with no checks.
 */
package com.tuya.smart.ipc.camera.clouddisk.bean;

/** The capacity of an NVR's cloud disk and its service. */
public class DiskCapacityBean {
    private long usedCapacity;
    private long capacity;
    private String serviceName;
    /**
     * The end of the service is stored as a long. The view's showCapacity takes the end as a
     * String, so it is formatted somewhere in between.
     */
    private long expireData;

    public long getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(long usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public long getExpireData() {
        return expireData;
    }

    public void setExpireData(long expireData) {
        this.expireData = expireData;
    }
}

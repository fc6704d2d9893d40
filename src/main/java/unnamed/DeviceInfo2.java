/*
 * Mutable holder for one device's name, id, product key and uuid; each getter returns null until
 * its setter has run, and every setter accepts any value, null included.
 */
package unnamed;

/**
 * Device information holder
 */
public class DeviceInfo2 {
    private String deviceName;
    private String deviceId;
    private String productKey;
    private String uuid;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

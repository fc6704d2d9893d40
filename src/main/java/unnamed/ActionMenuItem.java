/*
 * Three strings for one header row, each null until set. Because it extends BaseItemBean, it can
 * be used wherever that type is expected.
 */
package unnamed;

/**
 * The header row of a "more" page: the device's picture, name and position in one row.
 */
public class ActionMenuItem extends BaseItemBean {
    private String deviceImage;
    private String deviceName;
    private String devicePosition;

    public String getDeviceImage() { return deviceImage; }
    public void setDeviceImage(String deviceImage) { this.deviceImage = deviceImage; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDevicePosition() { return devicePosition; }
    public void setDevicePosition(String devicePosition) { this.devicePosition = devicePosition; }
}

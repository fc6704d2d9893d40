package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;

/**
 * Device upgrade status information
 * Contains device ID and current upgrade status
 */
public class UpgradeStatusInfo {
    /**
     * Both fields are set once in the constructor; the status may be null.
     */
    private String deviceId;
    private ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum status;

    /**
     * Constructor for UpgradeStatusInfo
     *
     * @param deviceId Device ID
     * @param status Upgrade status enum
     */
    public UpgradeStatusInfo(String deviceId, ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum status) {
        this.deviceId = deviceId;
        this.status = status;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum getStatus() {
        return this.status;
    }
}

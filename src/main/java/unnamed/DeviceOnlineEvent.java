/*
 * Carries the id of a device that is online again, fixed when the event is created.
 */
package unnamed;

/**
 * A device came back online (e.g. after it was linked to the network again).
 */
public class DeviceOnlineEvent {
    private final String devId;

    public DeviceOnlineEvent(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }
}

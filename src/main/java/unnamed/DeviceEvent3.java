/*
 * Value object that carries a device id and a group id, posted on the event bus when a device
 * panel opens.
 */
package unnamed;

public class DeviceEvent3 {
    private String devId;
    private long groupId;

    public DeviceEvent3(String devId, long groupId) {
        this.devId=devId;
        this.groupId=groupId;
    }

    public String getDevId() {
        return devId;
    }

    public long getGroupId() {
        return groupId;
    }
}

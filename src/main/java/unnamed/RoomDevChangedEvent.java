/*
 * Immutable carrier: all three values are fixed at construction, so every subscriber sees exactly
 * what the poster passed.
 */
package unnamed;

/**
 * A device (devId) or group (groupId, devId null) was moved into the named room; posted on the SDK
 * event bus.
 */
public class RoomDevChangedEvent {
    private final String devId;
    private final String roomName;
    private final long groupId;

    public RoomDevChangedEvent(String devId, String roomName, long groupId) {
        this.devId = devId;
        this.roomName = roomName;
        this.groupId = groupId;
    }
}

package unnamed;

/**
 * Posted when a group's devices were saved.
 */
public class GroupDeviceUpdateEvent {
}

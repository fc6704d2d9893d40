package unnamed;

/**
 * Posted when a gateway group's devices were saved; the same news as GroupDeviceUpdateEvent (a
 * listener of that one hears this too).
 */
public class GroupDeviceChangedEvent extends GroupDeviceUpdateEvent {
}

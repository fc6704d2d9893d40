package unnamed;

/**
 * Event without data: device configuration changed.
 */
public class DevConfigEvent {
}

/*
 * An event type with no fields: receivers learn only that it was posted, not which device.
 */
package unnamed;

public class DeviceRemoveEvent {
}

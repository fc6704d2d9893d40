package unnamed;

/**
 * Posted on the SDK event bus when a mesh sub-device is being removed from its "more" page.
 */
public class MeshDeviceRemoveEvent {
}

package unnamed;

/**
 * Posted on the app's event bus when a group's name was changed: open group panels reload its info.
 */
public class DeviceEvent4 {
}

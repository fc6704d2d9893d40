/*
 * Has no fields or methods, so its meaning rests on its type alone.
 */
package unnamed;

public class ShareDeviceEvent {
}

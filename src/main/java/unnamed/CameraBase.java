/*
 * Adds no members to MessageFactory; callers reach its static message helpers through this name.
 */
package unnamed;

public class CameraBase extends MessageFactory {
}

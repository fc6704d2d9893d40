/*
 * A marker class with no fields; an instance carries nothing beyond its type.
 */
package unnamed;

public class UserAddedEvent {
}

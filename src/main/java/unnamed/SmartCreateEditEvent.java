/*
 * Has no fields or methods, so its type alone is its whole content.
 */
package unnamed;

public class SmartCreateEditEvent {
}

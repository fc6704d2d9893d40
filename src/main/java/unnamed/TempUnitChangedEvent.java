/*
 * A type with no state; instances differ only by class.
 */
package unnamed;

public class TempUnitChangedEvent {
}

/*
 * Holds no fields, so only the event's type tells a receiver anything.
 */
package unnamed;

public class ConditionDeleteEvent {
}

/*
 * A class with no fields or methods; only its type identifies it.
 */
package unnamed;

public class TaskUpdateEvent {
}

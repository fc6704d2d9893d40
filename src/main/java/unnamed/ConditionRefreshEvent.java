/*
 * An empty marker: receivers learn everything from the event's type alone.
 */
package unnamed;

public class ConditionRefreshEvent {
}

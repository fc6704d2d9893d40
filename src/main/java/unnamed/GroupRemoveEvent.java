package unnamed;

/**
 * Posted on the app's event bus when the user dismisses or leaves a group.
 */
public class GroupRemoveEvent {
}

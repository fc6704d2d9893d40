/*
 * Immutable carrier of one home change, its three fields set only by the constructors.
 */
package unnamed;

/**
 * A change to one home, posted on the SDK event bus: its id, its new name (when renamed) and the
 * kind of change (0 dismissed, 1 created, 2 renamed).
 */
public class HomeEvent {
    private final long homeId;
    private final String name;
    private final int type;

    public HomeEvent(long homeId, int type) {
        // Leaves name null, for changes that are not renames.
        this(homeId, null, type);
    }

    public HomeEvent(long homeId, String name, int type) {
        this.homeId = homeId;
        this.name = name;
        this.type = type;
    }
}

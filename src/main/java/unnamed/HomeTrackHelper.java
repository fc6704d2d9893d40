/*
 * Sends one fixed usage event to Tracker; the class has only static members and cannot be
 * instantiated.
 */
package unnamed;

/** Usage events of the home page. */
public final class HomeTrackHelper {
    private static final String EVENT_ITEM_ADD = "homepage_item_add";

    private HomeTrackHelper() {
    }

    /** A card was long-pressed to add it to a room. */
    public static void trackItemAdd() {
        Tracker.track(EVENT_ITEM_ADD);
    }
}

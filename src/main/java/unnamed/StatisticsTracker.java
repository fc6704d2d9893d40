/*
 * A static pass-through that hands an event id to Tracker.track unchanged. It cannot be
 * instantiated from outside.
 */
package unnamed;

/** Usage events of the personal centre, handed to Tracker. */
public final class StatisticsTracker {

    private StatisticsTracker() {
    }

    public static void track(String eventId) {
        Tracker.track(eventId);
    }
}

package unnamed;

import android.content.Context;

/**
 * Counts a user action as a statistics event.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void onEvent(Context context, String eventId) {
        StatsTracker.trackEvent(eventId);
    }
}

/*
 * Static entry points for usage events. event, trackEvent and track all send only the event id to
 * the StatService found through ServiceManager, and do nothing when none is registered. init and
 * setEnvironment only store their arguments in static fields.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

/** Usage events by id, handed to the statistics service when one is registered. */
public final class Tracker {
    private static TrackEnvironment environment = TrackEnvironment.ONLINE;
    private static TrackConfig config;

    private Tracker() {
    }

    public static void setEnvironment(TrackEnvironment trackEnvironment) {
        environment = trackEnvironment;
    }

    /**
     * Keeps the device and app details reported with the events (source and flags are not used
     * here).
     */
    public static void init(android.app.Application application, String source, int flags, TrackConfig trackConfig) {
        config = trackConfig;
    }

    public static void event(String eventId) {
        track(eventId);
    }

    public static void trackEvent(String eventId) {
        track(eventId);
    }

    public static void track(String eventId) {
        // The service is looked up on every call, so a service registered later is picked up.
        StatService statService = ServiceManager.getInstance().getService(StatService.class.getName());
        if (statService != null) {
            statService.event(eventId);
        }
    }
}

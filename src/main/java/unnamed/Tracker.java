package unnamed;

import com.tuya.smart.statapi.StatService;

/** Usage events by id, handed to the statistics service when one is registered. */
public final class Tracker {
    private Tracker() {
    }

    public static void track(String eventId) {
        StatService statService = ServiceManager.getInstance().getService(StatService.class.getName());
        if (statService != null) {
            statService.event(eventId);
        }
    }
}

/*
 * Looks up StatService by class name and passes it the event id; does nothing when no service is
 * found.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

public final class StatsTracker {

    public static void trackEvent(String eventId) {
        StatService statService = (StatService) AppServices.getServiceManager().a(StatService.class.getName());
        if (statService != null) statService.a(eventId);
    }
}

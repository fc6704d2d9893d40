/*
 * Lazily created singleton that forwards events, with or without a parameter map, to the stat
 * service and drops them when no service is registered. Each instance gets a random UUID as its
 * session id and a counter that starts at zero.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

import java.util.Map;
import java.util.UUID;

public final class StatTracker {
    /**
     * Created on the first getInstance call.
     */
    private static StatTracker instance = null;
    private static StatTracker placeholderInstance = new StatTracker();
    private static StatTracker spareInstance = new StatTracker();
    private String sessionId;
    private int counter;

    private StatTracker() {
        this.sessionId = UUID.randomUUID().toString();
        this.counter = 0;
    }

    public static StatTracker getInstance() {
        if (instance == null) {
            instance = new StatTracker();
        }

        return instance;
    }

    public void trackEvent(String eventId) {
        // The service is looked up on every call, so one registered later is still picked up.
        StatService statService = (StatService)AppServices.getServiceManager().getService(StatService.class.getName());
        if (statService != null) {
            statService.a(eventId);
        }

    }

    public void trackEventWithParams(String eventId, Map<String, String> params) {
        StatService statService = (StatService)AppServices.getServiceManager().getService(StatService.class.getName());
        if (statService != null) {
            statService.a(eventId, params);
        }

    }
}

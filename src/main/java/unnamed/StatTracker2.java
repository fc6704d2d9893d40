/*
 * Sends an analytics event to the StatService that the service manager holds under that class's
 * name. It does nothing when no such service is registered.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

import java.util.Map;

public class StatTracker2 {
    public static void trackEvent(String event) {
        // Events without extra data pass null values.
        trackEvent(event, null);
    }

    public static void trackEvent(String event, Map<String, String> values) {
        StatService service = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
        if (service != null) {
            service.a(event, values);
        }
    }
}

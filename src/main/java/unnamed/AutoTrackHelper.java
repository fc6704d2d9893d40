/*
 * Forwards a tracking event map to the auto-track service, looked up by class name, and drops the
 * event when no such service is registered.
 */
package unnamed;

import com.tuya.smart.tracker.api.AutoTrackBusinessService;

import java.util.Map;

public class AutoTrackHelper {
    public static void track(Map<String, Object> map) {
        AutoTrackBusinessService businessService = (AutoTrackBusinessService)
                ServiceManager.getInstance().getService(AutoTrackBusinessService.class.getName());
        if (businessService != null)
            businessService.track(map);
    }
}

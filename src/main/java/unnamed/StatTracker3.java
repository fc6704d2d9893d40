/*
 * Sends one statistics event through StatService, choosing the event id and parameters from
 * eventType and the given object.
 */
package unnamed;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public class StatTracker3 {

    public static void trackEvent(Object busObj, int eventType) {
        StatService statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
        String eventId = "";
        Map<String,Object> params=new HashMap<>();
        // Type 1 needs a String, which is sent as alias. Type 2 needs an AlarmTimerBean, whose
        // isIsAppPush value is sent as isOn. A wrong object type or any other eventType leaves
        // both the id and params empty, yet b is still called with them whenever the service
        // exists.
        switch (eventType) {
            case 1:
                if (busObj != null && busObj instanceof String) {
                    params.put("alias", busObj + "");
                    eventId = "38252ce844725667a077854e92516c7b";
                }
                break;
            case 2:
                if (busObj != null && busObj instanceof AlarmTimerBean) {
                    params.put("isOn", ((AlarmTimerBean) busObj).isIsAppPush());
                    eventId = "7eb0eec9c6683e4937b5c9e010c2c0f0";
                }
                break;
            default:
                break;
        }
        if (statService != null) {
            statService.b(eventId,params);
        }
    }
}

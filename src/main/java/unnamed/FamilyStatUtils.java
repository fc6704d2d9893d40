/*
 * Sends home-member analytics events with homeId and memberId as the payload.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public final class FamilyStatUtils {

    public static void reportHomeMemberStat(String eventName, Long homeId, Long memberId) {
        StatService statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
        // Without a registered StatService the event is dropped silently, and null ids go into the
        // map as null.
        if (statService != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("homeId", homeId);
            data.put("memberId", memberId);
            statService.event(eventName, data);
        }
    }


}

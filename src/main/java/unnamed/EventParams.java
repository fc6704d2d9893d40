/*
 * Builds the eventID/eventTag/event map for a new event and remembers its uuid and tag in static
 * fields, so the next call to addPreviousInfo can attach them to the following event's parameters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

class EventParams {

    static String previousUuid;
    static String previousEvent;

    public static Map<String, String> buildEventParams(String eventTag, String event) {
        Map<String, String > eventIdMap = new HashMap<>(4);
        String eventId = UuidUtil.generateUuid();
        eventIdMap.put("eventID", eventId);
        eventIdMap.put("eventTag", eventTag);
        eventIdMap.put("event", event);
        previousUuid = eventId;
        // A null tag keeps the last non-null tag as previousEvent.
        if (eventTag != null) {
            previousEvent = eventTag;
        }
        return eventIdMap;
    }

    public static Map<String, Object> addPreviousInfo(Map<String, Object> eventInfo) {
        if (eventInfo == null) {
            eventInfo = new HashMap<>(4);
        }
        eventInfo.put("previous_uuid", previousUuid);
        eventInfo.put("previous_event", previousEvent);
        return eventInfo;
    }
}

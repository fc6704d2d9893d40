/*
 * A singleton that reports every device-info action under one event id, with the action type
 * merged into the caller's properties.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the device-info page's user actions as usage events: each action is a type number
 * (5 room, 6 rename, 7 album, 8 picture options), sent with its extra properties.
 */
public class TrackManager {

    private static final String EVENT_ID = "panel_dev_info_action";

    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void track(int type, Map<String, Object> props) {
        Map<String, Object> params = new HashMap<>();
        if (props != null) {
            params.putAll(props);
        }
        // This comes after putAll, so it overwrites any "type" key in props. A null props sends
        // only the type.
        params.put("type", type);
        StatsManager.getInstance().reportEventWithProps(EVENT_ID, params);
    }
}

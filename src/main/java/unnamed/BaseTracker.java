/*
 * Turns a track record into a property map through fastjson and reports it under the record's
 * event type. A null record, or one with no event type, is dropped.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.android.tracker.core.TrackInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the automatic trackers: a tracked action is handed to the usage statistics (which keep
 * and upload the events) under its event type, with the action's details as properties.
 */
public abstract class BaseTracker {

    protected void cacheTrackInfo(TrackInfoBean info) {
        if (info == null || info.getEventType() == null) {
            return;
        }
        JSONObject json = (JSONObject) JSON.toJSON(info);
        // Every field that fastjson serialised becomes a property, the event type included.
        Map<String, Object> props = new HashMap<>(json);
        StatsManager.getInstance().reportEventWithProps(info.getEventType(), props);
    }
}

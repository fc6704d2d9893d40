/*
 * Rewrites analytics event parameters by merging the items of a "list" entry into the top-level
 * map and adding begin and end times.
 */
package unnamed;

import com.tuya.smart.statsdkapi.intercept.ILinkInterceptor;

import java.util.List;
import java.util.Map;

public class TimeRangeInterceptor implements ILinkInterceptor {
    @Override
    public Map<String, Object> onInterceptor(Map<String, Object> params) {
        // Flattens the "list" entries into the params and records the first and last timestamps
        List<Map<String, Object>> list = (List<Map<String, Object>>) params.remove("list");
        // Without a list the params pass through unchanged.
        if (list == null) {
            return params;
        }
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> item = list.get(i);
            // With three items stamped 10, 20 and 30, beginTime is 10 and endTime is 30; a single
            // item sets only beginTime. Items are merged in order, so a later item overwrites an
            // earlier item's value for the same key.
            if (i == 0) {
                params.put("beginTime", item.get("timestamp"));
            } else if (i == list.size() - 1) {
                params.put("endTime", item.get("timestamp"));
            }
            params.putAll(item);
        }
        // The merged per-item timestamp key is dropped, leaving beginTime and endTime.
        params.remove("timestamp");

        return params;
    }
}

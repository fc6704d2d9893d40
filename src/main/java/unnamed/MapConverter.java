package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

/**
 * Converts app data to React bridge maps and sends panel events to JS; the conversions are
 * ReactJsonUtil's.
 */
public class MapConverter extends ReactJsonUtil {

    /** Emits an event to the JS side through the device event emitter. */
    public static void a(ReactContext reactContext, String eventName, WritableMap data) {
        sendEvent(reactContext, eventName, data);
    }

    public static WritableMap a(Object o) {
        return toWritableMap(o);
    }

    public static WritableArray a(JSONArray array) {
        return array == null ? Arguments.createArray() : jsonArrayToArray(array);
    }

    public static WritableMap b(String json) {
        return jsonStringToMap(json);
    }

    /** A String is taken as JSON text; any other object goes through its JSON form. */
    public static WritableMap toWritableMap(Object o) {
        if (o instanceof String) {
            return jsonStringToMap((String) o);
        }
        return objectToMap(o);
    }

    /** The map's values as an array, e.g. a device's schema entries. */
    public static WritableArray toWritableArray(Map<String, ?> map) {
        if (map == null) {
            return Arguments.createArray();
        }
        return jsonArrayToArray(JSON.parseArray(JSON.toJSONString(map.values())));
    }

    /** A product's panel config text as a map; empty when there is none. */
    public static WritableMap convertPanelConfig(String panelConfig) {
        if (TextUtils.isEmpty(panelConfig)) {
            return Arguments.createMap();
        }
        return jsonStringToMap(panelConfig);
    }
}

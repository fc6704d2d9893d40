/*
 * Turns app objects, JSON text and map text into React Native WritableMap and WritableArray
 * values, and sends them to JS as events. The actual conversions are left to the inherited
 * ReactJsonUtil helpers. The a and b overloads wrap those helpers, and null or empty input gives
 * an empty array or map where it is checked.
 */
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
        // A null array gives an empty array instead of reaching the conversion.
        return array == null ? Arguments.createArray() : jsonArrayToArray(array);
    }

    /**
     * A map's text: JSON, or the form Map.toString() writes ("{abc=true}", what the scene helper
     * hands over); each value is read as a JSON value where it is one, else kept as text.
     */
    public static WritableMap b(String text) {
        // Empty text and text opening with {" go to the JSON parser; anything else is read as
        // key=value pairs.
        if (TextUtils.isEmpty(text) || text.trim().startsWith("{\"")) {
            return jsonStringToMap(text);
        }
        // The outer braces are stripped only when both are present, so "{a=1, b=2}" becomes "a=1,
        // b=2".
        String body = text.trim();
        if (body.startsWith("{") && body.endsWith("}")) {
            body = body.substring(1, body.length() - 1);
        }
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // Entries are cut at each ", " and a piece with no '=' is skipped. The key ends at the
        // first '=', so a value may itself contain '='.
        for (String entry : body.split(", ")) {
            int eq = entry.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = entry.substring(eq + 1);
            Object parsed;
            try {
                parsed = JSON.parse(value);
            } catch (RuntimeException e) {
                parsed = value;
            }
            // JSON.parse gives null for the text null, so that value is stored as its text. For
            // example, "{abc=true, n=5}" gives abc as true and n as 5.
            json.put(entry.substring(0, eq), parsed == null ? value : parsed);
        }
        return jsonObjectToMap(json);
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
        // The values are written as a JSON array and parsed back, so each value reaches the bridge
        // in its JSON form.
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

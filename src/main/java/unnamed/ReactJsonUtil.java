/*
 * Bridges JSON data to React Native. Objects or JSON text are parsed with fastjson and rebuilt
 * recursively as WritableMap and WritableArray values, which sendEvent can emit to JavaScript by
 * event name. jsonObjectToMap and jsonArrayToArray call each other for nested objects and arrays.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.math.BigDecimal;
import java.util.Map;

public class ReactJsonUtil {
    /**
     * Emits through the RCTDeviceEventEmitter module, so JavaScript listeners subscribed to
     * eventName receive the map.
     */
    public static void sendEvent(ReactContext reactContext, String eventName, WritableMap map) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, map);
    }
    public static String getDevId(Activity activity) {
        // Reads the devId string extra of the launching intent. A null activity gives an empty
        // string, while a missing extra gives null.
        return activity != null ? activity.getIntent().getStringExtra("devId") : "";
    }

    /**
     * 将 Json 对象转化为 WritableMap
     *
     * @param jsonString json String
     * @return WritableMap
     */
    public static WritableMap jsonStringToMap(String jsonString) {
        // Null or empty text yields an empty map instead of being parsed.
        if (TextUtils.isEmpty(jsonString)) {
            return Arguments.createMap();
        } else {
            JSONObject json = JSON.parseObject(jsonString);
            return jsonObjectToMap(json);
        }
    }

    public static WritableMap objectToMap(Object o) {
        if (o == null) {
            return Arguments.createMap();
        } else {
            // Serialises the object to JSON text first, so its nested fields go through the same
            // conversion as parsed JSON.
            return jsonStringToMap(JSON.toJSONString(o));
        }
    }

    /**
     * The type checks run in order. Each JSON value becomes the matching typed entry, nested
     * objects and arrays recurse, and any unmatched value, including null, is stored as null.
     */
    public static WritableMap jsonObjectToMap(JSONObject json) {
        WritableMap writableMap = Arguments.createMap();
        for (Map.Entry<String, Object> next : json.entrySet()) {
            String key = next.getKey();
            Object value = next.getValue();
            if (value instanceof JSONObject) {
                writableMap.putMap(key, jsonObjectToMap((JSONObject) value));
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                writableMap.putString(key, String.valueOf(value));
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double || value instanceof Float) {
                writableMap.putDouble(key, (Double) value);
            } else if (value instanceof JSONArray) {
                writableMap.putArray(key, jsonArrayToArray((JSONArray) value));
            } else if (value instanceof BigDecimal) {
                BigDecimal bigDecimal = (BigDecimal) value;
                writableMap.putDouble(key, bigDecimal.doubleValue());
            } else if (value instanceof Long) {
                writableMap.putDouble(key, ((Long) value).doubleValue());
            } else {
                writableMap.putNull(key);
            }
        }
        return writableMap;
    }

    /**
     * Mirrors jsonObjectToMap element by element and keeps the array order. Unmatched elements,
     * such as null, become null entries.
     */
    public static WritableArray jsonArrayToArray(JSONArray jsonArray) {
        WritableArray writableArray = Arguments.createArray();
        for (Object value : jsonArray.toArray()) {
            if (value instanceof JSONObject) {
                writableArray.pushMap(jsonObjectToMap((JSONObject) value));
            } else if (value instanceof Integer) {
                writableArray.pushInt((Integer) value);
            } else if (value instanceof String) {
                writableArray.pushString(String.valueOf(value));
            } else if (value instanceof Boolean) {
                writableArray.pushBoolean((Boolean) value);
            } else if (value instanceof Double || value instanceof Float) {
                writableArray.pushDouble((Double) value);
            } else if (value instanceof JSONArray) {
                writableArray.pushArray(jsonArrayToArray((JSONArray) value));
            } else if (value instanceof BigDecimal) {
                BigDecimal bigDecimal = (BigDecimal) value;
                writableArray.pushDouble(bigDecimal.doubleValue());
            } else if (value instanceof Long) {
                writableArray.pushDouble(((Long) value).doubleValue());
            } else {
                writableArray.pushNull();
            }
        }
        return writableArray;
    }
}

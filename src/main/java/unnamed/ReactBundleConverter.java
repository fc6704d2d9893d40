/*
 * A single static method that hands the map to MapConverter.toWritableMap and returns its result.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;

import java.util.Map;

/**
 * Map values for React Native bridges.
 */
public class ReactBundleConverter {

    public static WritableMap toWritableMap(Map<String, ?> map) {
        return MapConverter.toWritableMap(map);
    }
}

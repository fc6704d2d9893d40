/*
 * Reads and writes KeyValueStore entries under the fixed account "global", so these values are
 * kept apart from any per-user uid entries.
 */
package unnamed;

public class GlobalKeyValueStore {

    public static long putGlobal(String key, Object value) {
        return KeyValueStore.putValue("global", key, value);
    }

    public static Boolean getGlobalBoolean(String key, Boolean value) {
        return KeyValueStore.getBoolean("global", key, value);
    }

    public static String getGlobalString(String key, String value) {
        return KeyValueStore.getString("global", key, value);
    }
}

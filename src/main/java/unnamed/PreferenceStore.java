/*
 * Static key-value helpers over the global MMKVManager returned by GlobalMMKVManager. getString
 * and putString forward to getString3 and putString2. Missing keys read as an empty string, false
 * or 0.
 */
package unnamed;

import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.android.base.mmkv.util.GlobalMMKVManager;
import com.tuya.smart.android.common.utils.L;

public class PreferenceStore {

    /**
     * A missing key reads as an empty string, not null.
     */
    public static String getString3(String key) {
        return getMmkvManager().getString(key, "");
    }

    public static String getString(String key) {
        return getString3(key);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    /**
     * Returns a boxed Boolean, false when the key is absent; getInt2 likewise yields 0 for a
     * missing key.
     */
    public static Boolean getBoolean2(String key) {
        return getMmkvManager().getBoolean(key, false);
    }

    public static int getInt2(String key) {
        return getMmkvManager().getInt(key, 0);
    }

    public static void putString2(String key, String b) {
        // Every string write is logged at debug level with both its key and its value.
        L.d("StencilApp", "key: " + key + " b: " + b);
        getMmkvManager().putString(key, b);
    }

    public static void putBoolean2(String key, boolean b) {
        getMmkvManager().putBoolean(key, b);
    }

    public static void putInt2(String key, int b) {
        getMmkvManager().putInt(key, b);
    }

    public static void remove2(String key) {
        getMmkvManager().remove(key);
    }

    /**
     * The manager is fetched on every call rather than held, so each call uses whatever
     * GlobalMMKVManager returns at that moment.
     */
    private static MMKVManager getMmkvManager() {
        return GlobalMMKVManager.getMMKVManager();
    }
}

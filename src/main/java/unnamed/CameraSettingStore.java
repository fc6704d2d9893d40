/*
 * Wraps one private SharedPreferences file per id for reading and writing typed values. Static
 * helpers reach a separate app-wide file and a process-wide flag. Writes use apply, so a change is
 * visible to readers at once and saved to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings a camera keeps on the phone (talk mode, call-mode count, ...), one preferences file per
 * device (or product). Whether times are shown in the device's time zone is one app-wide choice.
 */
public class CameraSettingStore {
    private static final String APP_FILE = "camera_settings";
    /**
     * Held only in memory: it starts false in each process and is never written to preferences.
     */
    private static boolean deviceTimeZone;

    private final SharedPreferences preferences;

    public CameraSettingStore(Context context, String id) {
        // The file name is camera_settings_ plus the id, e.g. camera_settings_abc; a null id gives
        // camera_settings_null.
        preferences = context.getSharedPreferences(APP_FILE + "_" + id, Context.MODE_PRIVATE);
    }

    public static void setDeviceTimeZone(boolean useDeviceTimeZone) {
        deviceTimeZone = useDeviceTimeZone;
    }

    public static boolean isDeviceTimeZone() {
        return deviceTimeZone;
    }

    /** Empties the app-wide camera settings (the file not tied to a device). */
    public static void clear() {
        // Per-device files built by the constructor keep their values.
        appPreferences().edit().clear().apply();
    }

    /** Removes one app-wide camera setting. */
    public static void remove(String key) {
        appPreferences().edit().remove(key).apply();
    }

    private static SharedPreferences appPreferences() {
        return AppServices.getApplication().getSharedPreferences(APP_FILE, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, Object defValue) {
        // A non-null default is turned into text, e.g. 5 becomes "5". A stored value of another
        // type makes getString throw ClassCastException.
        return preferences.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

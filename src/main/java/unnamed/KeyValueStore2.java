/*
 * Instance wrapper over an MMKVManager bound to one named file. Each put and get forwards to the
 * manager with the same key and default, and clear forwards as well. The two-argument constructor
 * passes false as the mode flag.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.mmkv.manager.MMKVManager;

/**
 * 使用MMKV
 */
public class KeyValueStore2 {

    private MMKVManager manager;

    public KeyValueStore2(Context context, String fileName) {
        this(context, fileName, false);
    }

    public KeyValueStore2(Context context, String fileName, boolean mode) {
        // Each instance creates its own manager, even when another instance uses the same
        // fileName.
        manager = new MMKVManager(context, fileName, mode);
    }

    public void putInt(String key, int value) {
        manager.putInt(key, value);
    }

    public void putString(String key, String value) {
        manager.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        manager.putBoolean(key, value);
    }

    public int getInt(String key, int defaultInt) {
        return manager.getInt(key, defaultInt);
    }

    public boolean getBoolean(String key, boolean defaultBoolean) {
        return manager.getBoolean(key, defaultBoolean);
    }

    public String getString(String key, String defaultStr) {
        return manager.getString(key, defaultStr);
    }

    public void clear() {
        manager.clear();
    }
}

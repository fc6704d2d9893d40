/*
 * Reads and writes the switch value in PreferenceStore under one fixed key; save and get always
 * use that same key.
 */
package unnamed;

/** The user's push switch as last set or read from the cloud (1 on, 0 off). */
public final class PushSettingStore {
    private static final String KEY = "push_switch_status";

    private PushSettingStore() {
    }

    public static void save(int pushSwitch) {
        PreferenceStore.putInt2(KEY, pushSwitch);
    }

    public static int get() {
        return PreferenceStore.getInt2(KEY);
    }
}

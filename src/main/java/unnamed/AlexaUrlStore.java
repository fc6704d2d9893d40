/*
 * Reads and writes one string in PreferencesUtil under key_alexa_url; nothing here checks the
 * value, so it is stored as given.
 */
package unnamed;

import com.tuya.smart.android.base.utils.PreferencesUtil;

public class AlexaUrlStore {
    public static void setAlexaUrl(String url) {
        // Stored in preferences so the last authorize URL survives restarts; callers write it only
        // when it is not empty.
        PreferencesUtil.set("key_alexa_url", url);
    }

    public static String getAlexaUrl() {
        return PreferencesUtil.getString("key_alexa_url");
    }
}

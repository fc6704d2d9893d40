package unnamed;

import com.tuya.smart.android.base.utils.PreferencesUtil;

public class AlexaUrlStore {

    public static void setAlexaUrl(String alexaUrl) {
        PreferencesUtil.set("key_alexa_url", alexaUrl);
    }

    public static String getAlexaUrl() {
        return PreferencesUtil.getString("key_alexa_url");
    }

}

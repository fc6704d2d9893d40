/*
 * Reads the Facebook app key and secret from the application's string resources and reports
 * whether either is null or empty, which FacebookLoginImpl uses to decide whether Facebook login
 * is available.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

public class FacebookConfig {
    public static boolean isConfigMissing() {
        return TextUtils.isEmpty(getAppKey()) || TextUtils.isEmpty(getAppSecret());
    }

    public static String getAppKey() {
        Application mApp = AppServices.getApplication();
        return mApp.getString(ResourceIds6.StringRes.fbAppKey);
    }

    public static String getAppSecret() {
        Application mApp = AppServices.getApplication();
        return mApp.getString(ResourceIds6.StringRes.fbAppSecret);
    }
}

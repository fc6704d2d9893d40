/*
 * Stores login_from as 2 in preferences, then opens the home route with killOther set to true.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.base.utils.PreferencesUtil;

public class LoginRedirector {

    public static void restartHomeAfterLogin(Activity activity) {

        PreferencesUtil.set("login_from", 2);
        ActivityRouter.openRequest(ActivityRouter.buildRequest(activity, "home")
                .putString("killOther", "true"));
    }
}

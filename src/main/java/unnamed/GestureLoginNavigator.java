/*
 * Sends the user to login: a registered Google sign-in service gets the first chance and, if it
 * reports handling the sign-in, nothing else happens. Otherwise a preference flag is set, home
 * opens closing other pages, and the login service is invoked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.api.loginapi.LoginService;
import com.tuya.smart.sociallogin_api.GoogleFlipService;

public class GestureLoginNavigator {
    public void navigateToLogin(Context context) {
        GoogleFlipService service = AppServices.getServiceManager().getService(GoogleFlipService.class.getName());
        boolean googleLoginTrigger = false;
        if (service != null) {
            // The cast requires the context to be an Activity, or a ClassCastException is thrown.
            googleLoginTrigger = service.handleSignIn((Activity)context);
        }

        if (googleLoginTrigger) {
            return;
        }


        AppPreferencesUtil.set("gesture_password_from_login", true);
        SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "home").a("killOther", "true"));//go to main page

        LoginService loginService = AppServices.getServiceManager().getService(LoginService.class.getName());
        if (loginService != null) {
            loginService.a(context); // go to login page
        }
    }
}

/*
 * Static access to the login user service, looked up by class name from ServiceManager. Both
 * methods do nothing harmful when the service is not registered: isLoggedIn returns false and
 * logout does nothing.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.api.loginapi.LoginUserService;

public class LoginUserHelper {

    public static boolean isLoggedIn() {
        LoginUserService loginUserService = (LoginUserService) ServiceManager.getInstance()
                .getService(LoginUserService.class.getName());
        // Returns false when the service is absent, and otherwise whatever a() returns.
        return loginUserService != null && loginUserService.a();
    }

    public static void logout(Context context) {
        LoginUserService loginUserService = (LoginUserService) ServiceManager.getInstance()
                .getService(LoginUserService.class.getName());
        if (loginUserService != null) {
            loginUserService.a(context);
        }
    }
}

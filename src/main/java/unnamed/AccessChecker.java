/*
 * Both methods look up LoginUserService by class name in ServiceManager on every call. When no
 * such service is registered, isRestricted returns false and showRestrictedTip does nothing.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.api.loginapi.LoginUserService;

/**
 * Actions a temporary (guest) account may not take (linking third-party controls, ...): such a
 * user is sent to sign in or register instead.
 */
public final class AccessChecker {

    /**
     * Static helpers only; the class cannot be instantiated.
     */
    private AccessChecker() {
    }

    public static boolean isRestricted() {
        LoginUserService service = ServiceManager.getInstance().getService(LoginUserService.class.getName());
        return service != null && service.a();
    }

    public static void showRestrictedTip(Context context) {
        LoginUserService service = ServiceManager.getInstance().getService(LoginUserService.class.getName());
        if (service != null) {
            service.a(context);
        }
    }
}

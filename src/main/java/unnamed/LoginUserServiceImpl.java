/*
 * Answers whether a registered user is signed in, and signs the user out through the home SDK's
 * user instance. Sign-out runs the same three steps whether the SDK reports success or an error:
 * close the tracked pages, send the login event, then open sign-in through b.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The signed-in user as the home SDK keeps it; signing out goes through the SDK, then the signed-out
 * pages close (as leaving the experience does) and the sign-in screen (route "login") opens.
 */
public class LoginUserServiceImpl extends LoginUserService {

    @Override
    public boolean a() {
        // A temporary (guest) account: signed in, but not a registered user (user type 1).
        com.tuya.smart.android.user.bean.User user = TuyaHomeSdk.getUserInstance().getUser();
        // isLogin is checked first, and a null user also gives false, so the type is never read
        // from a missing bean.
        return TuyaHomeSdk.getUserInstance().isLogin() && user != null && user.getUserType() != 1;
    }

    @Override
    public void a(final Context context) {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                // Pages close before b opens the sign-in route, so the screen just opened is not
                // among those finished.
                ActivityTracker2.finishAll();
                LoginHelper2.notifyLoginEvent(context);
                b(context);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The error is only logged. The steps below match onSuccess, so the user leaves
                // the signed-in pages even when the SDK sign-out fails.
                L.e("LoginUserService", "logout error " + errorCode + " " + errorMsg);
                ActivityTracker2.finishAll();
                LoginHelper2.notifyLoginEvent(context);
                b(context);
            }
        });
    }

    @Override
    public void b(Context context) {
        SchemeRouter.openScheme(context, LoginServiceImpl.LOGIN_ROUTE);
    }
}

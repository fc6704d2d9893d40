package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The signed-in user as the home SDK keeps it; signing out goes through the SDK, then the sign-in
 * screen (route "login") opens.
 */
public class LoginUserServiceImpl extends LoginUserService {

    @Override
    public boolean a() {
        return TuyaHomeSdk.getUserInstance().isLogin();
    }

    @Override
    public void a(final Context context) {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                b(context);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.e("LoginUserService", "logout error " + errorCode + " " + errorMsg);
                b(context);
            }
        });
    }

    @Override
    public void b(Context context) {
        SchemeRouter.openScheme(context, LoginServiceImpl.LOGIN_ROUTE);
    }
}

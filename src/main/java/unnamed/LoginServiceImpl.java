/*
 * Opens sign-in by passing LOGIN_ROUTE to SchemeRouter. LoginUserServiceImpl reuses the constant,
 * so both reach the same screen.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.api.loginapi.LoginService;

/**
 * Opens the sign-in screen through its route ("login").
 */
public class LoginServiceImpl extends LoginService {

    static final String LOGIN_ROUTE = "login";

    @Override
    public void a(Context context) {
        SchemeRouter.openScheme(context, LOGIN_ROUTE);
    }
}

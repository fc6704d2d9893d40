/*
 * a(Context) resets local state in order: the saved user is cleared, the device channel is
 * stopped, and the current family is reset through the family service when one is registered.
 * a(Context, boolean) runs that reset and then opens the sign-in route without extras. a(Context,
 * Bundle) only opens the route and passes its extras along.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The app's sign-in events: an ended session drops the local user; an invalid session drops it
 * and opens the sign-in screen (route "login"), as goLogin does.
 */
public class LoginEventServiceImpl extends AbsLoginEventService {

    @Override
    public void a(Context context) {
        TuyaHomeSdk.getUserInstance().saveUser(null);
        TuyaHomeSdk.stopDeviceChannel();
        // the next account starts with no current home of this one
        AbsFamilyService familyService = AppServices.getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.shiftCurrentFamily(0, null);
        }
    }

    @Override
    public void a(Context context, boolean fromQueue) {
        // The reset runs first, so the sign-in screen opens with no user saved.
        a(context);
        a(context, (Bundle) null);
    }

    @Override
    public void a(Context context, Bundle extras) {
        SchemeRequest request = new SchemeRequest(context, LoginServiceImpl.LOGIN_ROUTE);
        request.putExtras(extras);
        request.setFlags(-1);
        SchemeRouter.openRequest(request);
    }
}

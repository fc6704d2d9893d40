/*
 * Deprecated static helpers that dispatch a login event to a registered service and log the user
 * out.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

@Deprecated
public class LoginHelper2 {

    @Deprecated
    public static void notifyLoginEvent(Context apiTag) {
        // The service is looked up on every call. When none is registered, the event is only
        // logged locally and nothing else happens.
        AbsLoginEventService absLoginEventService = AppServices.getService(AbsLoginEventService.class.getName());
        if(absLoginEventService!=null){
            absLoginEventService.a(apiTag);
        }else {
            L.logInLocal("LoginHelper","No login event service found");
        }
    }


    /**
     * @param callback 注销回调
     */
    @Deprecated
    public static void logout(ILogoutCallback callback) {
        // Logout goes straight to the home SDK's user instance, and the given callback receives
        // its outcome.
        TuyaHomeSdk.getUserInstance().logout(callback);
    }
}

/*
 * Posts the user's MFA on/off value to the user MFA setting API, version 1.0, in a logged-in
 * session, and passes the boolean reply to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class MfaSettingBusiness extends Business {
    public void setMfaEnabled(ResultListener<Boolean> listener, Integer mfaOn){
        ApiParams params = new ApiParams("tuya.m.user.mfa.setting", "1.0");
        params.setSessionRequire(true);
        params.putPostData("mfaOn", mfaOn);
        asyncRequestBoolean(params, listener);
    }
}

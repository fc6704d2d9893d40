/*
 * Gates panel clicks by id. The gated ids are the share and help-and-feedback string resource ids,
 * stored as decimal strings, and the literal onThirdSupportClick. When a gated click comes from a
 * user whose login-service flag (isTemporaryUser) is true, the service is called with the app
 * context and the click stops there without onContinue. Every other case continues through the
 * callback, including an empty id, an id not in the set and a missing login service.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.camera.base.intercept.IPanelActionIntercept;
import com.tuya.smart.camera.base.intercept.InterceptCallback;

import java.util.HashSet;

public class SharePanelInterceptor implements IPanelActionIntercept {
    private HashSet<String> specalSet = new HashSet<>();

    public SharePanelInterceptor() {
        // Resource ids are stored as strings so they match ids built with String.valueOf, as
        // AbstractCameraFunc.a() builds them.
        specalSet.add(String.valueOf(R.string.menu_title_share));
        specalSet.add(String.valueOf(R.string.help_and_feedback));
        specalSet.add("onThirdSupportClick");
    }

    @Override
    public void interceptClick(String s, InterceptCallback callback) {
        L.d("PanelActionIntercept", "isInterceptClick: " + s);
        if (!TextUtils.isEmpty(s)) {
            if (specalSet.contains(s)) {
                LoginUserService loginUserService = (LoginUserService) ServiceManager.getInstance().getService(LoginUserService.class.getName());
                if (loginUserService != null) {
                    boolean isTemporaryUser = loginUserService.a();
                    L.d("PanelActionIntercept", "isTemporaryUser: " + isTemporaryUser);
                    if (isTemporaryUser) {
                        loginUserService.a(AppContextHolder.getAppContext());
                        return;
                    }
                }
            }
        }
        callback.onContinue();
    }
}

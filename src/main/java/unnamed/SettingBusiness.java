/*
 * Two session-bound cloud requests keyed by the phone's device id: one sets the push switch and
 * parses a boolean answer, the other reads the status into a PushStatusBean; both answer
 * asynchronously through the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuyasmart.stencil.bean.push.PushStatusBean;

/** Cloud calls of the settings screen: the phone's push switch. */
public class SettingBusiness extends Business {

    public void updatePushSwitch(String deviceId, int pushSwitch, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.push.status.set", "1.0");
        params.setSessionRequire(true);
        params.putPostData("deviceId", deviceId);
        // pushSwitch is sent as given under isPushEnable; no range is checked here.
        params.putPostData("isPushEnable", pushSwitch);
        asyncRequestBoolean(params, listener);
    }

    public void queryPushStatus(String deviceId, ResultListener<PushStatusBean> listener) {
        ApiParams params = new ApiParams("tuya.m.push.status.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("deviceId", deviceId);
        asyncRequest(params, PushStatusBean.class, listener);
    }
}

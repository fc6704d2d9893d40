/*
 * Sends one session-bound API request about timer notice support for a business ID, and the
 * Boolean reply goes asynchronously to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.constant.TimerTypeEnum;

public class TimerNoticeBusiness extends Business {

    public void requestTimerNotice(String bizId, TimerTypeEnum bizType, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.timer.support.notice", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", bizId);
        // DEVICE sends 0; any other timer type, null included, sends 1.
        apiParams.putPostData("bizType", bizType == TimerTypeEnum.DEVICE ? 0 : 1);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}

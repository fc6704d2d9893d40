/*
 * Limits how often a verification code may be sent by reading a per-user, per-channel send count
 * from preferences and comparing it with five. It also loads notification subscription info.
 * canSendCode relies on getSentCount, which also clears expired entries, and loadNotifyInfo
 * reports through the base model with codes 10 and 11.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.bean.NotifyInfoBean;

public class LoginLimitModel extends BaseModel {
    private LoginApi loginApi;
    /**
     * canSendCode allows sending while the stored count is below this, so counts 0 to 4 pass and 5
     * or more block.
     */
    private final int maxAttempts = 5;

    public LoginLimitModel(Context context, SafeHandler mainHandler) {
        super(context, mainHandler);
        loginApi = new LoginApi();
    }

    // Counts stored per user and type expire one day after the stored timestamp
    private int getSentCount(boolean isMobile) {
        long current = System.currentTimeMillis();
        String type = isMobile ? "mobile" : "email";
        User user = getUser();
        if (user != null) {
            // The key is the user id followed by mobile or email and holds a timestamp; that
            // timestamp's decimal string is in turn the key of the count. With no user, the count
            // is 0.
            String uuid = user.getUid().concat(type);
            long time = PreferencesUtil.getLong(uuid, 0L);
            if (time != 0) {
                String timeSt = String.valueOf(time);
                // With a stored time T, a check at T plus 90,000,000 ms is past the one-day
                // window, so both entries are removed and 0 is returned.
                if (time + 86400000L >= current) {
                    return PreferencesUtil.getInt(timeSt, 0);
                } else {
                    PreferencesUtil.remove(uuid);
                    PreferencesUtil.remove(timeSt);
                }
            }
        }
        return 0;
    }

    public boolean canSendCode(boolean isMobile){
        int count = getSentCount(isMobile);
        return count < maxAttempts;
    }

    public User getUser() {
        return TuyaHomeSdk.getUserInstance().getUser();
    }

    public void loadNotifyInfo() {
        loginApi.subscribeNotifyInfo(new Business.ResultListener<NotifyInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, NotifyInfoBean result, String errorMsg) {
                resultError(11, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, NotifyInfoBean result, String errorMsg) {
                resultSuccess(10, result);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (loginApi != null) {
            loginApi.onDestroy();
        }
    }
}

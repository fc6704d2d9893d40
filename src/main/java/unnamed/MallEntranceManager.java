/*
 * Process-wide singleton, held in the enum's one constant, that stores whether the mall entrance
 * is shown and the mall home and personal-center URLs. init resets this state and fires three
 * asynchronous requests. Each result lands in the public fields only when its callback runs, so
 * readers see the defaults until then. The entrance flag is also kept in preferences, so init
 * starts from the last known value, while the URLs always start empty.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyamall.api.IGetMallUrlCallback;
import com.tuya.smart.tuyamall.api.IRequestMallEntranceCallback;

public enum MallEntranceManager {

    instance;

    public boolean showMallEntrance;
    public String mallUrl;
    public String personalCenterUrl;

    /**
     * Created with the enum constant, so one business object serves every request.
     */
    MallBusiness business = new MallBusiness();

    MallEntranceManager() {
        showMallEntrance = false;
        mallUrl = "";
        personalCenterUrl = "";
    }

    public void init(Context context) {
        if (LauncherApplicationAgent.getInstance().b()) {
            showMallEntrance = PreferencesUtil.getBoolean("show_mall_entrance", false);
            mallUrl = "";
            personalCenterUrl = "";
            // Null callbacks make these calls only refresh the fields.
            requestEntrance(null);
            requestMallUrl(null);
            requestPersonalCenterUrl(null);
        }
    }

    public void reset() {
        // Clears memory only; the stored show_mall_entrance preference remains, so the next init
        // restores it.
        showMallEntrance = false;
        mallUrl = "";
        personalCenterUrl = "";
    }

    public void requestEntrance(IRequestMallEntranceCallback callback) {
        // Without a logged-in user nothing is sent and the callback is never invoked.
        if (TuyaHomeSdk.getUserInstance().isLogin() && TuyaHomeSdk.getUserInstance().getUser() != null) {
            // The phone code of the user's account is sent as the site value.
            String countryCode = TuyaHomeSdk.getUserInstance().getUser().getPhoneCode();

            business.requestSiteAccess(countryCode, new Business.ResultListener<Boolean>() {
                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                    // Field and preference are both updated before the callback runs, so the
                    // callback can read the new value.
                    showMallEntrance = result;
                    PreferencesUtil.set("show_mall_entrance", result);

                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                    // A failure leaves the current flag and the stored preference as they were.
                    if (callback != null) {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                }
            });
        }
    }

    public void requestMallUrl(IGetMallUrlCallback callback) {
        // Looks up the URL for biz code smart_mall, key home; on error mallUrl keeps its previous
        // value.
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("smart_mall", "home", new IQurryDomainCallback() {
            @Override
            public void onSuccess(String s) {
                mallUrl = s;
                if (callback != null) {
                    callback.onSuccess(mallUrl);
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (callback != null) {
                    callback.onError(s, s1);
                }
            }
        });
    }

    public void requestPersonalCenterUrl(IGetMallUrlCallback callback) {
        // Same lookup with key personalCenter; on error personalCenterUrl keeps its previous
        // value.
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("smart_mall", "personalCenter", new IQurryDomainCallback() {
            @Override
            public void onSuccess(String s) {
                personalCenterUrl = s;
                if (callback != null) {
                    callback.onSuccess(personalCenterUrl);
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (callback != null) {
                    callback.onError(s, s1);
                }
            }
        });
    }
}

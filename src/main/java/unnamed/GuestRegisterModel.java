/*
 * Runs guest registration and common-config loading for a screen, turning each asynchronous result
 * into a resultSuccess or resultError call on the base model, each tagged with its own numeric
 * code. Registration goes through an AccountApi owned by this model and released in onDestroy. The
 * two config loads call the SDK's user instance directly and differ only in their result codes, so
 * the receiver can tell a first load from a repeat.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class GuestRegisterModel extends BaseModel {
    private AccountApi accountApi;

    public GuestRegisterModel(Context context, SafeHandler outHandler) {
        super(context, outHandler);
        accountApi = new AccountApi();
    }

    public void registerGuest(String countryCode, String nickName, String options) {
        accountApi.registerGuest(countryCode, nickName, options, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, User result, String errorMsg) {
                // A failure without a response object is not reported at all; otherwise code 1002
                // carries the server's error code and message.
                if (businessResponse != null)
                    resultError(1002, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, User result, String errorMsg) {
                // Code 1001 carries the registered User parsed from the response.
                resultSuccess(1001, result);
            }
        });
    }

    /**
     * 获取公共配置内容
     */
    public void loadCommonConfig( ) {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                resultSuccess(1003, commonConfigBean);
            }

            @Override
            public void onError(String code, String error) {
                resultError(1004, code, error);
            }
        });
    }

    /**
     * 重新获取公共配置
     */
    public void loadCommonConfigAgain() {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                // Codes 1005 and 1006 set this repeat fetch apart from the first load, which uses
                // 1003 and 1004.
                resultSuccess(1005, commonConfigBean);
            }

            @Override
            public void onError(String code, String error) {
                resultError(1006, code, error);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (accountApi != null)
            accountApi.onDestroy();
    }
}

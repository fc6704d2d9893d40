/*
 * Requests account logout and loads the common config for a screen, reporting every asynchronous
 * result through the base model's resultSuccess or resultError with its own code. The AccountApi
 * is created in the constructor and released in onDestroy. The two config loads go to the SDK's
 * user instance and differ only in their codes.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class LogoutModel extends BaseModel {
    private AccountApi accountApi;

    public LogoutModel(Context context, SafeHandler outHandler) {
        super(context, outHandler);
        accountApi = new AccountApi();
    }

    public void logout(String immediately) {
        // Logout is skipped silently if the API is null. A failure with no response object is not
        // reported, and success sends code 48 with the Boolean result.
        if (accountApi != null) {
            accountApi.applyLogout(immediately, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                    if (businessResponse != null)
                        resultError(49, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                    resultSuccess(48, result);
                }
            });
        }
    }

    public void loadCommonConfig( ) {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                resultSuccess(50, commonConfigBean);
            }

            @Override
            public void onError(String code, String error) {
                resultError(51, code, error);
            }
        });
    }

    public void loadCommonConfigAgain() {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                // Codes 52 and 53 mark a repeat load, while loadCommonConfig uses 50 and 51.
                resultSuccess(52, commonConfigBean);
            }

            @Override
            public void onError(String code, String error) {
                resultError(53, code, error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the AccountApi is destroyed here; config loads go through the SDK instance and are
        // not tied to it.
        if (accountApi != null)
            accountApi.onDestroy();
    }
}

/*
 * Gives a screen the currently logged-in user and a check of a submitted email password, passing
 * the SDK's result on to the caller's callback. The LoginApi it creates is released in onDestroy,
 * so the owner must call onDestroy when done.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

public class AccountCheckModel extends BaseModel {
    private LoginApi loginApi;

    public AccountCheckModel(Context context, SafeHandler outHandler) {
        super(context, outHandler);
        loginApi = new LoginApi();
    }

    /**
     * Reads from the SDK's user instance on each call, so it follows the current login state.
     */
    public User getUser() {
        return TuyaHomeSdk.getUserInstance().getUser();
    }


    public void checkEmailPassword(String s, final IResultCallback resultCallback){
        TuyaHomeSdk.getUserInstance().checkEmailPassword(s, new ICheckAccountCallback() {
            @Override
            public void onSuccess() {
                // The callback may be null, in which case both success and error results are
                // dropped.
                if (resultCallback != null){
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(String code, String error) {
                if (resultCallback != null){
                    resultCallback.onError(code, error);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        loginApi.onDestroy();
    }
}

/*
 * Each method wraps a LoginApi or SDK call and turns the Business listener's outcome into the
 * ILoginCallback or IValidateCallback the screens pass in. Error code and message are read from
 * the BusinessResponse. Common-config results go out through BaseModel's resultSuccess and
 * resultError with the given message codes instead. onDestroy forwards to LoginApi's own
 * onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.bean.LoginCodeBean;

/**
 * Sign-in model of the login screens: account checks, password and code logins through LoginApi
 * (a signed-in user is handed to the SDK's user manager), and the agreement links of the common
 * config (codes 101/102 privacy, 103/104 service agreement).
 */
public class LoginHelper extends BaseModel {
    /**
     * One LoginApi per helper, shared by all its calls and ended in onDestroy.
     */
    private final LoginApi loginApi = new LoginApi();

    public LoginHelper(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /** Asks the cloud whether this account and password may sign in; only errors are reported. */
    public void validateAccount(String password, String countryCode, String account, String token, boolean encrypted, final IValidateCallback callback) {
        // The code bean of a successful answer is not used; reaching onSuccess is the whole
        // answer.
        loginApi.getMfaCode(countryCode, account, password, token, encrypted, null, new Business.ResultListener<LoginCodeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, LoginCodeBean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, LoginCodeBean bizResult, String apiName) {
                callback.onSuccess();
            }
        });
    }

    public void loginByPhone(String countryCode, String phone, String password, String token, ILoginCallback callback) {
        // Both password logins go through loginListener, which signs the user into the SDK before
        // calling back.
        loginApi.loginByMobilePassword(countryCode, phone, password, token, false, null, loginListener(callback));
    }

    public void loginByEmail(String countryCode, String email, String password, String token, ILoginCallback callback) {
        loginApi.loginByEmailPassword(countryCode, email, password, token, false, null, loginListener(callback));
    }

    /** An account with "@" is an e-mail address, any other a phone number. */
    public void loginWithPassword(String account, String password, String countryCode, String token, ILoginCallback callback) {
        // A null account takes the phone branch.
        if (account != null && account.contains("@")) {
            loginByEmail(countryCode, account, password, token, callback);
        } else {
            loginByPhone(countryCode, account, password, token, callback);
        }
    }

    public void loginWithCode(String account, String code, String countryCode, String key, ILoginCallback callback) {
        if (account != null && account.contains("@")) {
            loginApi.loginByEmailCode(countryCode, account, code, loginListener(callback));
        } else {
            // Phone-code login goes straight to the SDK's user manager with the caller's callback,
            // not through loginListener.
            TuyaHomeSdk.getUserInstance().loginWithPhone(countryCode, account, code, callback);
        }
    }

    public void validateCode(String code, String account, String countryCode, String token, boolean encrypted, final IValidateCallback callback) {
        // verifyUsernameCode takes its arguments in a different order from this method's, with 0
        // as a fixed fifth argument.
        loginApi.verifyUsernameCode(account, token, countryCode, code, 0, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // Only an explicit TRUE passes. A false or null result is reported through onError
                // with the response's code and message, so even a successful response that carries
                // false ends in onError.
                if (Boolean.TRUE.equals(bizResult)) {
                    callback.onSuccess();
                } else {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    public void validate(String account, String code, String countryCode, String token, boolean encrypted, IValidateCallback callback) {
        // Only reorders the arguments into validateCode's order.
        validateCode(code, account, countryCode, token, encrypted, callback);
    }

    public void loadCommonConfig(String phoneCode) {
        // The two loads differ only in their message codes, so whoever handles the results can
        // tell which request answered.
        loadConfig(101, 102);
    }

    public void loadCommonConfigAgain(String phoneCode) {
        loadConfig(103, 104);
    }

    /**
     * success and failure are the message codes passed on to resultSuccess and resultError
     * respectively.
     */
    private void loadConfig(final int success, final int failure) {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean bean) {
                resultSuccess(success, bean);
            }

            @Override
            public void onError(String code, String error) {
                resultError(failure, code, error);
            }
        });
    }

    private static Business.ResultListener<User> loginListener(final ILoginCallback callback) {
        return new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User user, String apiName) {
                // The user is signed into the SDK first, so the callback already finds that user
                // current.
                TuyaHomeSdk.getUserInstance().loginSuccess(user);
                callback.onSuccess(user);
            }
        };
    }

    @Override
    public void onDestroy() {
        loginApi.onDestroy();
    }
}

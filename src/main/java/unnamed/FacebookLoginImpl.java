/*
 * Runs Facebook sign-in and exchanges the resulting access token for an app session through
 * TuyaHomeSdk's thirdLogin. login starts the Facebook flow and registers a callback on a fresh
 * CallbackManager held in a static field. The host activity must forward its activity results to
 * onActivityResult, which hands them to that manager so the callback fires. A successful exchange
 * dismisses the loading dialog and restarts the home screen, while failures show a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sociallogin_api.ITuyaFacebookLogin;

import java.util.Arrays;

public class FacebookLoginImpl implements ITuyaFacebookLogin {

    /**
     * Replaced on every login call and null until the first one, so activity results that arrive
     * before any login are dropped.
     */
    static CallbackManager callbackManager = null;

    @Override
    public boolean isAvailable(Activity activity) {
        if (FacebookConfig.isConfigMissing()) {
            return false;
        }
        return true;
    }


    @Override
    public void login(final Activity activity, final String countryCode) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList("email", "public_profile"));

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LoadingDialog.show(activity, null, activity.getResources().getString(ResourceIds6.StringRes.user_logining));
                // The Facebook token is sent with the "fb" type and an empty extra argument; both
                // branches below dismiss the dialog shown just above.
                TuyaHomeSdk.getUserInstance().thirdLogin(countryCode, loginResult.getAccessToken().getToken(), "fb", "", new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        LoadingDialog.dismiss();
                        LoginRedirector.restartHomeAfterLogin(activity);
                    }

                    @Override
                    public void onError(String code, String error) {
                        LoadingDialog.dismiss();
                        ToastUtils3.showToast(activity, error);
                    }
                });
            }

            @Override
            public void onCancel() {
                // Cancelling only logs; no loading dialog has been shown yet, so there is nothing
                // to dismiss.
                L.i("FacebookManager", "FacebookCallback onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                ToastUtils3.showToast(activity, exception.getMessage());
                exception.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int int1, int int2, Intent intent) {
        if (callbackManager != null)
            callbackManager.onActivityResult(int1, int2, intent);
    }

}

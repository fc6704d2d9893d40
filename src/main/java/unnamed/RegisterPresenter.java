/*
 * Backs the registration screen: country and region selection through activity results,
 * service-agreement and privacy links, and sending verification codes. Code sending uses
 * LoginApi.getUsernameCode when isLoginServiceAvailable is true, and the SDK's
 * sendVerifyCodeWithUserName otherwise. Both paths post MSG_SEND_VALIDATE_CODE_SUCCESS or
 * MSG_SEND_VALIDATE_CODE_ERROR to mHandler, and handleMessage forwards them to view.showResult.
 * The agreement fetches skip the handler and call view.onAgreementLoaded from their callbacks,
 * tagged 2 for the service agreement and 1 for privacy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.activity.RegisterActivity;
import com.tuya.smart.login.base.view.IRegisterView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sociallogin_api.ITuyaFacebookLogin;
import com.tuya.smart.sociallogin_api.ITuyaTwitterLogin;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenter {
    private static final String TAG = "RegisterPresenter";

    private static final int MSG_SEND_VALIDATE_CODE_SUCCESS = 12;
    private static final int MSG_SEND_VALIDATE_CODE_ERROR = 13;

    private IRegisterView view;
    private LoginApi registerBusiness;
    private Activity activity;

    public RegisterPresenter(Context context, IRegisterView view) {
        super();
        // The context is cast to Activity, so passing any other Context throws ClassCastException
        // here.
        this.activity = (Activity) context;
        this.view = view;
        registerBusiness = new LoginApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerBusiness.onDestroy();
    }

    /**
     * Only updates the country shown in the view and its code. No request is made.
     */
    public void submitRegister(String countryName, String countryCode, String flagUrl) {
        view.showCountry(countryName, countryCode, flagUrl, true);
        view.setCountryCode(countryCode);
        L.i(TAG, countryCode);
    }

    /**
     * True only when both key and secret are non-empty. OemConfigs values take priority, and the
     * string resources serve as defaults.
     */
    public boolean isGoogleLoginConfigured() {
        if(!TextUtils.isEmpty(OemConfigs.getString("googleAppKey", activity.getString(R.string.googleAppKey)))
                && !TextUtils.isEmpty(OemConfigs.getString("googleAppSecret", activity.getString(R.string.googleAppSecret)))) {
            return true;
        }
        return false;
    }

    public void openCountryList() {
        SchemeRequest request = new SchemeRequest(activity, "country_list");
        request.setFlags(1);
        SchemeRouter.openRequest(request);
    }

    /**
     * Request code 2 returns a Region.Server when the result code is 54321. Request code 1 with
     * RESULT_OK returns the country name, phone code and flag URL. Afterwards the Twitter and
     * Facebook handlers, when available, receive every result whatever its request code.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        List<Region.Server> serverList = new ArrayList<>();
        L.d(TAG, "onActivityResult " + requestCode + "   " + resultCode);
        switch (requestCode) {
            case 2:
                if (resultCode == 54321) {
                    Region.Server server = (Region.Server) data.getSerializableExtra("server");
                    view.showRegion(server);
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String countryName = data.getStringExtra("COUNTRY_NAME");
                    String countryCode = data.getStringExtra("PHONE_CODE");
                    String countryFlagUrl = data.getStringExtra("flag_url");
                    view.showCountry(countryName, countryCode, countryFlagUrl, false);
                    // When the screen came from the experience flow, a new RegisterActivity is
                    // started with the chosen country and the experience flag.
                    if (view.isFromExperience()) {
                        Intent intent = new Intent(activity, RegisterActivity.class);
                        intent.putExtra("countryName", countryName);
                        intent.putExtra("countryCode", countryCode);
                        intent.putExtra("experience", true);
                        ActivityNavigator.startActivityWithIntent(activity, intent, 0, true);
                    }
                }
        }

        ITuyaTwitterLogin twitterLogin = SocialLoginProvider.getTwitterLogin();
        if (twitterLogin != null && twitterLogin.isAvailable(activity)) {
            twitterLogin.onActivityResult(requestCode, resultCode, data);
        }
        ITuyaFacebookLogin facebookLogin = SocialLoginProvider.getFacebookLogin();
        if (facebookLogin != null && facebookLogin.isAvailable(activity)) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void fetchServiceAgreement() {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean bean) {
                // Success tags the service agreement URL with 2, the same tag the error path uses.
                String url = bean.getService_url();
                view.onAgreementLoaded(true, null, null, url, 2);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                view.onAgreementLoaded(false, errorMsg, errorCode, null, 2);
                L.e(TAG, "getServiceAgreement onFailure:" + errorMsg);
            }
        });
    }

    public void fetchPrivacyPolicy() {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean bean) {
                // The privacy URL is stored on every success, but the FAQ value is written only
                // when it differs from the stored one, e.g. an unchanged FAQ causes no write.
                String privacy = bean.getPrivacy();
                AppPreferencesUtil.set("common_config_privacy", privacy);
                String privacyStored = AppPreferencesUtil.getString("common_config_faq");
                String privacyNew = bean.getFaq();
                if (!TextUtils.equals(privacyStored, privacyNew)) {
                    AppPreferencesUtil.set("common_config_faq", privacyNew);
                }
                view.onAgreementLoaded(true, null, null, privacy, 1);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.e("Guide", "get netprivate error");
                view.onAgreementLoaded(false, errorCode, errorMsg, null, 1);
            }
        });
    }

    // 发送验证码
    public void sendVerifyCode(String callingCode, String account, String countryCode, int loginType) {
        // When the login service is available, the region code from the saved user's domain
        // replaces the countryCode argument.
        if (isLoginServiceAvailable()) {
            User user = TuyaHomeSdk.getUserInstance().getUser();
            if(user != null && user.getDomain() != null)
                countryCode = user.getDomain().getRegionCode();
            registerBusiness.getUsernameCode(account, countryCode, callingCode, loginType, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String data, String errorMessage) {
                    // A failure with no response is reported to the view as a network error.
                    if(bizResponse != null){
                        Message msg = MessageFactory.createErrorMessage(MSG_SEND_VALIDATE_CODE_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = MessageFactory.createErrorMessage(MSG_SEND_VALIDATE_CODE_ERROR, null, activity.getString(R.string.network_error));
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String data, String errorMessage) {
                    Message msg = MessageFactory.obtainMessage(MSG_SEND_VALIDATE_CODE_SUCCESS);
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            // The SDK path sends an empty region and does not use countryCode.
            TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account, "", callingCode, loginType, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    Message msg = MessageFactory.createErrorMessage(MSG_SEND_VALIDATE_CODE_ERROR, code, error);
                    mHandler.sendMessage(msg);
                }
                @Override
                public void onSuccess() {
                    Message msg = MessageFactory.obtainMessage(MSG_SEND_VALIDATE_CODE_SUCCESS);
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    // 重新发送验证码
    public void resendVerifyCode(String callingCode, String account, String countryCode, int loginViewType) {
        // Follows the same two paths and posts the same two messages as sendVerifyCode, with
        // loginViewType passed where that method passes loginType.
        if (isLoginServiceAvailable()) {
            User user = TuyaHomeSdk.getUserInstance().getUser();
            if(user != null && user.getDomain() != null)
                countryCode = user.getDomain().getRegionCode();
            registerBusiness.getUsernameCode(account, countryCode, callingCode, loginViewType, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String data, String errorMessage) {
                    if(bizResponse != null){
                        Message msg = MessageFactory.createErrorMessage(MSG_SEND_VALIDATE_CODE_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = MessageFactory.createErrorMessage(MSG_SEND_VALIDATE_CODE_ERROR, null, activity.getString(R.string.network_error));
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String data, String errorMessage) {
                    Message msg = MessageFactory.obtainMessage(MSG_SEND_VALIDATE_CODE_SUCCESS);
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account, "", callingCode, loginViewType, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    Message msg = MessageFactory.createErrorMessage(MSG_SEND_VALIDATE_CODE_ERROR, code, error);
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onSuccess() {
                    Message msg = MessageFactory.obtainMessage(MSG_SEND_VALIDATE_CODE_SUCCESS);
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Posts the same success and error messages as the code-sending paths and logs each outcome.
     */
    Business.ResultListener<String> codeResultListener = new Business.ResultListener<String>() {

        @Override
        public void onFailure(BusinessResponse bizResponse, String data, String errorMessage) {
            L.i(TAG, "codeGetListene " + bizResponse.getErrorMsg() + "   " + bizResponse.getErrorCode());
            Message msg = MessageFactory.createErrorMessage(MSG_SEND_VALIDATE_CODE_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            mHandler.sendMessage(msg);
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, String data, String errorMessage) {
            L.i(TAG, "onSuccess");
            Message msg = MessageFactory.obtainMessage(MSG_SEND_VALIDATE_CODE_SUCCESS);
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case MSG_SEND_VALIDATE_CODE_SUCCESS:
                L.i(TAG, "MSG_SEND_VALIDATE_CODE_SUCCESS");
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case MSG_SEND_VALIDATE_CODE_ERROR:
                L.i(TAG, "MSG_SEND_VALIDATE_CODE_ERROR");
                view.showResult(msg.what, (Result) msg.obj);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * True only when a LoginUserService is registered and its a() returns true.
     */
    private boolean isLoginServiceAvailable() {
        LoginUserService loginService = AppServices.getServiceManager().getService(LoginUserService.class.getName());
        if(loginService != null && loginService.a()){
            return true;
        }
        return false;
    }
}

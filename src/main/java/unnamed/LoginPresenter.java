/*
 * Backs the account login screen. It loads the current country and logs in by phone or email with
 * a password. It also validates accounts, passes activity results to the country picker and to
 * Twitter and Facebook login, and opens the agreements. Callbacks post to mHandler: 15 is a login
 * success, which saves the country, shows the result and launches the experience. 16 is a failure,
 * and 101 to 104 are agreement results. The presenter registers on the Tuya event bus in its
 * constructor and unregisters in onDestroy; a login close event finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.login.base.event.LoginCloseEvent;
import com.tuya.smart.login.base.view.ILoginView;
import com.tuya.smart.login.country.api.bean.CountryData;
import com.tuya.smart.login.country.api.service.LoginCountryService;
import com.tuya.smart.sociallogin_api.ITuyaFacebookLogin;
import com.tuya.smart.sociallogin_api.ITuyaTwitterLogin;

public class LoginPresenter extends BasePresenter implements LoginCloseEvent {
    protected ILoginView view;
    protected Activity activity;
    private LoginHelper loginModel;
    private String countryName;
    private String countryCode;
    private String flagUrl;

    /**
     * Only failures are reported. They reuse code 16, the same as a login failure, so
     * handleMessage ends login progress and shows the result in both cases.
     */
    private IValidateCallback validateCallback = new IValidateCallback() {
        @Override
        public void onError(String code, String error) {
            Message message = MessageFactory.createErrorMessage(16, code, error);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSuccess() {

        }

    };

    /**
     * A validation outcome only reaches the view when it fails, as message 16.
     */
    public void verifyAccount(String loginPassword, String loginRegionCode, String loginAccount,
                              String loginPhoneOrEmail) {
       //校验该账号是否可以登录
        loginModel.validateAccount(loginPassword, loginRegionCode, loginAccount, "", true, validateCallback);
    }


    /**
     * usePsw 0 logs in by phone and 1 by email; any other value does nothing. Both use the
     * countryCode set by loadCountry or the picker.
     */
    public void loginByMode(String loginAccount, String loginPassword, int usePsw) {
        //用密码登录
        if (AppInfo.isDebug) {
            PreferencesUtil.set("cache_username", loginAccount);
            PreferencesUtil.set("cache_password", loginPassword);
        }
        if (usePsw == 0) {
            view.onLoginStart();
            loginModel.loginByPhone(countryCode, loginAccount, loginPassword,
                    "", loginCallback);

        } else if (usePsw == 1) {
            view.onLoginStart();
            loginModel.loginByEmail(countryCode, loginAccount, loginPassword,
                    "", loginCallback);
        }
    }



    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 15:
                // The country is saved before the view is told and the experience is launched.
                saveLoginInfo();
                view.showResult(msg.what, null);
                ExperienceLauncher.launch(activity);
                break;
            case 16:
                Result result = (Result) msg.obj;
                // view.onLoginEnd() ends the progress started by view.onLoginStart() in loginByMode.
                view.onLoginEnd();
                // result holds the error code and text from the failed login or validation.
                view.showResult(msg.what, result);
                break;
            case 101:
                //隐私协议
                CommonConfigBean commonConfigBean = (CommonConfigBean) ((Result) msg.obj).getObj();
                // msg.obj is a Result whose obj is a CommonConfigBean; 101 opens its privacy URL
                // and 103 its service URL.
                view.hideLoading();
                openAgreement(commonConfigBean.getPrivacy(),activity.getString(R.string.privacy));



                break;
            case 102:
                //隐私协议请求失败
                view.hideLoading();

                break;

            case 103:
                //服务协议
                view.hideLoading();
                CommonConfigBean commonConfig = (CommonConfigBean) ((Result) msg.obj).getObj();
                openAgreement(commonConfig.getService_url(),activity.getString(R.string.service_agreement));
                break;

            case 104:
                //服务协议请求失败
                view.hideLoading();
                break;

            default:
                break;
        }
        return super.handleMessage(msg);
    }
    /**
     * Opens the URL through the router with a localized Title and Login=false as extras.
     */
    void openAgreement(String url, String title) {
        Bundle bundle=new Bundle();
        bundle.putString("Title",title);
        bundle.putBoolean("Login", false);
        ActivityRouter.openSchemeWithExtras(activity,url,bundle);
    }

    @Override
    public void onDestroy() {
        // Undoes the event-bus registration made in the constructor before the model is released.
        TuyaSmartSdk.getEventBus().unregister(this);
        loginModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEvent(LoginCloseEventModel event) {
        // Finishes the hosting activity whenever a login close event is delivered.
        activity.finish();
    }



    public LoginPresenter(Context context, ILoginView view) {
        // context must be an Activity. loadCountry runs before loginModel exists, because it
        // touches only the view and country fields.
        this.activity = (Activity) context;
        this.view = view;
        loadCountry();
        TuyaSmartSdk.getEventBus().register(this);
        loginModel = new LoginHelper(context, mHandler);
    }

    private void loadCountry() {
        //首先将本地文件取出来显示，显示之后调用网路的数据
        LoginCountryService countryService =
                (LoginCountryService) ServiceFinder.getServiceManager().getService(LoginCountryService.class.getName());
        if (countryService != null) {
            CountryData countryData = countryService.getCurrentCountry(activity);
            countryName = countryData.getCountryName();
            countryCode = countryData.getCountryCode();
            flagUrl = countryData.getCountryFlagUrl();
            // The view gets the phone code on its own, and also with the name and flag.
            view.setCountryCode(countryCode);
            view.showCountry(countryName, countryCode, flagUrl, true);
        }
    }

    public void openCountryPicker() {
        DialogBundleBuilder countryList = new DialogBundleBuilder(activity, "country_list");
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);
        countryList.putExtras(bundle);
        countryList.setFlags(1);
        ActivityRouter.openRequest(countryList);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A country reply is applied only for request code 1 with RESULT_OK and non-null data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            countryCode = data.getStringExtra("PHONE_CODE");
            flagUrl = data.getStringExtra("flag_url");
            view.showCountry(countryName, countryCode, flagUrl, false);
        }

        // Every activity result is also offered to each available social login, whatever its
        // request code, so their own sign-in results are delivered here.
        ITuyaTwitterLogin twitterLogin = SocialLoginProvider.getTwitterLogin();
        if (twitterLogin != null) {
            if (twitterLogin.isAvailable(activity)) {
                twitterLogin.onActivityResult(requestCode, resultCode, data);
            }
        }

        ITuyaFacebookLogin facebookLogin = SocialLoginProvider.getFacebookLogin();
        if (facebookLogin != null) {
            if (facebookLogin.isAvailable(activity)) {
                facebookLogin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Success posts 15 and then sets the temperature unit: tempUnit 1 gives ℃, 2 gives ℉, and any
     * other value leaves it unchanged.
     */
    ILoginCallback loginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(User user) {
            //登录成功，保存登录相关信息，并且打开体验流程
            mHandler.sendEmptyMessage(15);
            //Init the temp unit
            if (user.getTempUnit() == 1) {
                SceneConstants.setTempUnit("℃");
            } else if (user.getTempUnit() == 2) {
                SceneConstants.setTempUnit("℉");
            }
        }

        @Override
        public void onError(String code, String error) {
            Message message = MessageFactory.createErrorMessage(16, code, error);
            mHandler.sendMessage(message);
        }
    };
    private void saveLoginInfo() {
        // Saves the country under the keys countryName and phoneCode.
        PreferenceStore.putString2("countryName", countryName);
        PreferenceStore.putString2("phoneCode", countryCode);
    }

    public void requestCode(String phoneCode) {
        // Does nothing without a model; otherwise handleMessage clears the loading indicator when
        // a reply arrives as 101 to 104.
        if(loginModel!=null){
            view.showLoading();
            loginModel.loadCommonConfig(phoneCode);
        }

    }

    public void verifyCode(String code) {
        // Same guard as requestCode, but calls loadCommonConfigAgain with the given code.
        if(loginModel!=null){
            view.showLoading();
            loginModel.loadCommonConfigAgain(code);
        }

    }
}

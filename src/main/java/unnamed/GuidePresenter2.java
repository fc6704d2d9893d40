/*
 * Backs the guide screen. It shows the current country, lets the user pick another, registers a
 * guest account with a code and fetches the privacy and service agreement URLs. The agreements are
 * fetched directly through getCommonServices callbacks on TuyaHomeSdk's user instance and update
 * the view from there. Only guest registration results from GuestRegisterModel come back through
 * mHandler, as 1001 or 1002. guideHelper is created by initModel in the constructor and released
 * in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.view.IGuideView;
import com.tuya.smart.login.country.api.bean.CountryData;
import com.tuya.smart.login.country.api.service.LoginCountryService;

public class GuidePresenter2 extends BasePresenter {
    private IGuideView view;

    /**
     * Created in the constructor; fetchPrivacy only sends its request while this is non-null, and
     * onDestroy releases it.
     */
    private LoginApi guideHelper;
    private Context context;

    /**
     * Current phone code, set by loadCountry and replaced by handleCountryResult; it is sent to
     * the picker so the picker knows the current choice.
     */
    private String countryCode;

    private String countryName;
    private GuestRegisterModel model;

    public GuidePresenter2(Context context, IGuideView view) {
        this.context = context;
        this.view = view;
        model = new GuestRegisterModel(context, mHandler);
        initModel();
        loadCountry();
    }

    private void initModel() {
        guideHelper = new LoginApi();
    }

    private void loadCountry() {
        //首先将本地文件取出来显示，显示之后调用网路的数据
        LoginCountryService countryService =
                (LoginCountryService) ServiceFinder.getServiceManager().getService(LoginCountryService.class.getName());
        // Without the country service, countryName and countryCode stay null and the view gets no
        // country.
        if (countryService != null) {
            CountryData countryData = countryService.getCurrentCountry(context);
            countryName = countryData.getCountryName();
            countryCode = countryData.getCountryCode();
            view.showCountry(countryName, countryCode);
        }
    }

    public void fetchPrivacy() {
        view.showLoading();
        if (guideHelper != null) {
            TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
                @Override
                public void onSuccess(CommonConfigBean commonConfigBean) {
                    view.hideLoading();
                    String privacy = commonConfigBean.getPrivacy();
                    // Always stores the privacy URL under common_config_privacy. The FAQ value is
                    // written only when it differs from the stored one, and TextUtils.equals
                    // counts two nulls as equal.
                    AppPreferencesUtil.set("common_config_privacy", privacy);

                    String faq = AppPreferencesUtil.getString("common_config_faq");
                    String faq1 = commonConfigBean.getFaq();

                    if (!TextUtils.equals(faq, faq1)) {
                        AppPreferencesUtil.set("common_config_faq", faq1);
                    }
                    // The agreement opens only for a non-empty URL; otherwise the loading
                    // indicator simply disappears.
                    if (!TextUtils.isEmpty(privacy)) {
                        String title = context.getString(R.string.privacy);
                        view.openAgreement(privacy, title);
                    }
                }

                @Override
                public void onError(String code, String error) {
                    view.hideLoading();
                    // Any failure, whatever its code, is shown to the user as no network.
                    view.showNoNetwork();
                }
            });
        }
    }

    public void fetchServiceAgreement() {
        view.showLoading();
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                view.hideLoading();
                String serviceUrl = commonConfigBean.getService_url();
                // As with privacy, an empty service URL just ends loading without opening
                // anything.
                if (!TextUtils.isEmpty(serviceUrl)) {
                    String title = context.getString(R.string.service_agreement);
                    view.openAgreement(serviceUrl, title);
                }
            }

            @Override
            public void onError(String code, String error) {
                view.hideLoading();
                // view.showNoNetwork() is also the no-network path in submitCode.
                view.showNoNetwork();
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                view.onGuestLoginEnd();
                // The success Result carries the new User, which is handed to loginSuccess before
                // the experience screen is launched.
                User user = (User) ((Result) msg.obj).getObj();
                TuyaHomeSdk.getUserInstance().loginSuccess(user);
                ExperienceLauncher.launch(context);
                break;
            case 1002:
                Result result = (Result) msg.obj;
                view.onGuestLoginEnd();
                // Ends the guest-login progress, then passes the error code and text to the shared
                // network error handler.
                NetworkErrorHandler.handleNetworkError(context, result.errorCode, result.error);
                break;
            default:
                break;

        }
        return super.handleMessage(msg);
    }

    /**
     * The network is checked first, so the registration request is only sent when a connection is
     * reported.
     */
    public void submitCode(String code) {
        if (NetworkUtil.networkAvailable(context)) {
            //请求游客抽象账号注册接口
            view.onGuestLoginStart();
            //注册账号
            model.registerGuest(code, android.os.Build.MODEL, "{\"group\": 1}");
        } else {
            view.showNoNetwork();
        }
    }

    public void openCountryPicker() {
        DialogBundleBuilder countryList = new DialogBundleBuilder(context, "country_list");

        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);

        countryList.putExtras(bundle);
        countryList.setFlags(1);
        ActivityRouter.openRequest(countryList);
    }

    public void handleCountryResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK updates the country; a cancelled pick keeps the
        // previous values.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            countryCode = data.getStringExtra("PHONE_CODE");
            view.showCountry(countryName, countryCode);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only guideHelper is released here; base cleanup runs first.
        if (guideHelper != null) {
            guideHelper.onDestroy();
        }
    }
}

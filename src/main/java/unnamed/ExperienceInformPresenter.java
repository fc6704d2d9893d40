/*
 * Backs the experience-mode information screen. At construction it shows the current country and a
 * feature list. It lets the user pick a country, registers a guest account with a PIN and opens
 * the agreements. GuestRegisterModel posts results to mHandler. Codes 1001 and 1002 end guest
 * login, and on success the returned User goes to the Tuya user instance before the experience
 * launches. Codes 1003 to 1006 open an agreement or just clear loading. The country fields are
 * shared by loadCountry, the picker request and handleCountryResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import com.tuya.smart.login.base.view.IExperienceInformView;
import com.tuya.smart.login.country.api.bean.CountryData;
import com.tuya.smart.login.country.api.service.LoginCountryService;

import java.util.ArrayList;

public class ExperienceInformPresenter extends BasePresenter {
    private IExperienceInformView view;
    private Activity activity;
    /**
     * These hold the current country selection; loadCountry sets them first and
     * handleCountryResult replaces them.
     */
    private String countryName;
    private String countryCode;
    private String flagUrl;
    private GuestRegisterModel model;

    public ExperienceInformPresenter(Activity context, IExperienceInformView view) {
        this.activity = context;
        this.view = view;
        model = new GuestRegisterModel(activity, mHandler);
        // Both loads run inside the constructor, so the view must already accept showCountry and
        // showFeatures calls.
        loadCountry();
        loadFeatureList();
    }


    private void loadCountry() {
        //首先将本地文件取出来显示，显示之后调用网路的数据
        LoginCountryService countryService =
                (LoginCountryService) ServiceFinder.getServiceManager().getService(LoginCountryService.class.getName());
        // Without the service, the country fields stay null and the view gets no country.
        if (countryService != null) {
            CountryData countryData = countryService.getCurrentCountry(activity);
            countryName = countryData.getCountryName();
            countryCode = countryData.getCountryCode();
            flagUrl = countryData.getCountryFlagUrl();
            // The last argument is true for this initial country, while handleCountryResult passes
            // false for a picked one.
            view.showCountry(countryName, countryCode, flagUrl, true);
        }
    }

    private void loadFeatureList() {
        ArrayList<ExperienceFeatureItemBean> list = new ArrayList<>();
        // The resource holds titles and bodies separated by "<&&>", and the split pieces pair up
        // as title, content.
        String array = activity.getString(R.string.login_anonymous_contents);
        // The anonymous-mode item is always first, so the list is never empty.
        list.add(buildAnonymousFeature());
        if (!TextUtils.isEmpty(array)) {
            // 标题和内容交替排列
            String[] contents = array.split("<&&>");
            // An odd piece count is skipped entirely, which leaves only the anonymous item. For
            // example, "A<&&>a<&&>B<&&>b" gives 4 pieces and two items (A/a, B/b), while
            // "A<&&>a<&&>B" gives 3 pieces and adds nothing.
            if (contents.length % 2 == 0) {
                for (int i = 0; i < contents.length; i++) {
                    ExperienceFeatureItemBean featureItemBean = new ExperienceFeatureItemBean();
                    featureItemBean.setTitle(contents[i]);
                    featureItemBean.setContent(contents[i + 1]);
                    // Together with the loop's own i++, this steps two pieces per pass; the even
                    // length keeps i + 1 within bounds.
                    i++;
                    list.add(featureItemBean);
                }
            }
        }
        view.showFeatures(list);
    }

    private ExperienceFeatureItemBean buildAnonymousFeature() {
        ExperienceFeatureItemBean featureItemBean = new ExperienceFeatureItemBean();
        featureItemBean.setTitle(activity.getString(R.string.login_guide_mode));
        featureItemBean.setContent(activity.getString(R.string.login_anonymous_subtitle));
        return featureItemBean;
    }

    public void openCountryPicker() {
        // The current code is passed to the picker, and its reply is read by handleCountryResult,
        // which accepts only request code 1.
        DialogBundleBuilder countryList = new DialogBundleBuilder(activity, "country_list");

        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);

        countryList.putExtras(bundle);
        countryList.setFlags(1);
        ActivityRouter.openRequest(countryList);
    }

    public void submitRegister(String pinNumber) {
        if (NetworkUtil.networkAvailable(activity)) {
            view.onGuestLoginStart();
            //请求游客抽象账号注册接口
            //注册账号

            model.registerGuest(pinNumber, android.os.Build.MODEL, "{\"group\": 1}");

        } else {
            view.showNoNetwork();
        }
    }

    /**
     * 国家选择返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void handleCountryResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and cancelled picks; the country name, phone code and flag
        // come from the picker's extras.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            countryCode = data.getStringExtra("PHONE_CODE");
            flagUrl = data.getStringExtra("flag_url");
            view.showCountry(countryName, countryCode, flagUrl, false);
        }
    }

    public void startGuestLogin() {
        view.showLoading();
        // Privacy uses loadCommonConfig and the service agreement uses loadCommonConfigAgain, so
        // their replies arrive under 1003/1004 and 1005/1006 respectively.
        model.loadCommonConfig();
    }

    public void startRegister() {
        view.showLoading();
        model.loadCommonConfigAgain();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                view.onGuestLoginEnd();
                // On success, the Result's obj is the registered User, which is passed to
                // loginSuccess before the experience screen is launched.
                User user = (User) ((Result) msg.obj).getObj();
                TuyaHomeSdk.getUserInstance().loginSuccess(user);
                ExperienceLauncher.launch(activity);
                break;
            case 1002:
                Result result = (Result) msg.obj;
                view.onGuestLoginEnd();
                // Ends the login progress before the error code and text go to the shared network
                // error handler.
                NetworkErrorHandler.handleNetworkError(activity, result.errorCode, result.error);
                break;
            case 1003:
                //隐私协议
                view.hideLoading();
                CommonConfigBean commonConfigBean = (CommonConfigBean) ((Result) msg.obj).getObj();
                openAgreement(commonConfigBean.getPrivacy(), activity.getString(R.string.privacy));
                break;
            case 1004:
                //隐私协议请求失败
                view.hideLoading();
                break;
            case 1005:
                //服务协议
                view.hideLoading();
                CommonConfigBean commonConfig = (CommonConfigBean) ((Result) msg.obj).getObj();

                openAgreement(commonConfig.getService_url(), activity.getString(R.string.service_agreement));
                break;
            case 1006:
                view.hideLoading();
                //服务协议请求失败
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    void openAgreement(String url, String title) {
        Bundle bundle=new Bundle();
        bundle.putString("Title",title);
        bundle.putBoolean("Login", false);
        ActivityRouter.openSchemeWithExtras(activity,url,bundle);
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first and then releases the registration model.
        super.onDestroy();
        if(model!=null){
            model.onDestroy();
        }
    }
}

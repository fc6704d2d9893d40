/*
 * Backs the exit screen of experience (guest) mode, where the user can register, log out the guest
 * account or open the privacy and service agreements. startExperience, requestPrivacy and
 * requestServiceAgreement show loading and call LogoutModel, which reports back through mHandler.
 * handleMessage hides loading for codes 48 to 53 and then, depending on the code, exits experience
 * mode, reports a network error or opens an agreement URL. The model is released in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.login.base.activity.RegisterActivity;
import com.tuya.smart.login.base.view.IExperienctExitView;

public class ExperienceExitPresenter extends BasePresenter {
    private IExperienctExitView view;
    private Context context;
    private LogoutModel model;

    public ExperienceExitPresenter(Context context, IExperienctExitView view) {
        this.context = context;
        this.view = view;
        model = new LogoutModel(context, mHandler);
    }

    public void openRegister() {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("experience", true);
        // context is cast to Activity here, so the presenter must be built with an Activity.
        ActivityNavigator2.startActivityWithIntent((Activity) context, intent, 0, false);
    }

    public void startExperience() {
        view.showLoading();
        // handleMessage treats 48 as the logout succeeding and 49 as it failing.
        model.logout("guest_only");
    }

    /**
     * 退出体验模式
     */
    private void exitExperience() {
        // The login event service is optional; when it is not registered, only
        // DeviceCompat.finishAll runs.
        DeviceCompat.finishAll();
        AbsLoginEventService loginEventService =
                (AbsLoginEventService) ServiceFinder.getServiceManager().getService(AbsLoginEventService.class.getName());
        if (loginEventService != null) {
            loginEventService.a(context);
            loginEventService.a(context, null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 48:
                //体验模式退出成功
                view.hideLoading();
                exitExperience();
                break;
            case 49:
                //体验模式退出失败
                Result result = (Result) msg.obj;
                view.hideLoading();
                // Passes the failed Result's error code and text to the shared network error
                // handler.
                NetworkErrorHandler.handleNetworkError(context, result.errorCode, result.error);
                break;
            case 50:
                //隐私协议
                view.hideLoading();
                // Success messages carry a Result whose obj is a CommonConfigBean; 50 opens its
                // privacy URL and 52 opens its service URL.
                CommonConfigBean commonConfigBean = (CommonConfigBean) ((Result) msg.obj).getObj();
                openAgreement(commonConfigBean.getPrivacy(), context.getString(R.string.privacy));
                break;
            case 51:
                //隐私协议请求失败
                view.hideLoading();
                break;
            case 52:
                //服务协议
                view.hideLoading();
                CommonConfigBean commonConfig = (CommonConfigBean) ((Result) msg.obj).getObj();

                openAgreement(commonConfig.getService_url(), context.getString(R.string.service_agreement));
                break;
            case 53:
                view.hideLoading();
                //服务协议请求失败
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
        ActivityRouter.openSchemeWithExtras(context,url,bundle);
    }

    /**
     * Privacy and service agreement requests use separate model calls, so their replies come back
     * under different codes (50/51 and 52/53) and handleMessage knows which URL to open.
     */
    public void requestPrivacy() {
        view.showLoading();
        model.loadCommonConfig();
    }

    public void requestServiceAgreement() {
        view.showLoading();
        model.loadCommonConfigAgain();
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first and then releases the model.
        super.onDestroy();
        if(model!=null){
            model.onDestroy();
        }
    }
}

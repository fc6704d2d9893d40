/*
 * Runs WeChat and QQ third-party login and reports the outcome to a SafeHandler. One shared
 * instance keeps the activity, context and handler from the first getInstance call until release.
 * For WeChat, requestWeChatAuth sends an auth request, and the returned code goes to
 * onWeChatAuthCode, which logs in through thirdLogin. For QQ, loginWithQq starts the login with
 * QqLoginListener, and the caller must forward activity results to onActivityResult. The handler
 * gets message 101 on early failures, 102 with error text on login failure and 103 on success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;

public class WxLoginManager {

    public static void init() {

    }

    private static WxLoginManager instance;

    /**
     * Once an instance exists, its arguments are ignored until release clears it.
     */
    public static WxLoginManager getInstance(Activity activity, Context context, SafeHandler handler) {
        if (instance == null) {
            instance = new WxLoginManager(activity,context,handler);
        }
        return instance;
    }

    /**
     * Clears the shared instance's references and destroys its handler; the next getInstance
     * builds a new manager with fresh state.
     */
    public void release() {
        if (instance != null) {
            instance.activity = null;
            instance.context = null;
            if (instance.handler != null) instance.handler.destroy();
        }
        instance = null;
    }

    // 0 idle, 1 requesting auth, 2 success, 3 failure, 4 cancelled, 5 logging in
    private int loginState = 0;

    /**
     * Created on the first WeChat request and reused by later requests on this instance.
     */
    private IWXAPI wxApi;

    private TencentApi authHelper;
    private IUiListener qqListener;

    private Context context;
    private Activity activity;
    private SafeHandler handler;

    private WxLoginManager(Activity activity, Context context, SafeHandler handler){
        this.activity = activity;
        this.context = context;
        this.handler = handler;
    }

    public int getLoginState() {
        return loginState;
    }

    /**
     * If the app is not installed, the user gets a toast and the handler gets 101. If registration
     * fails, only a toast is shown.
     */
    public void requestWeChatAuth(String wxAppId){

        loginState = 1;
        if (wxApi==null) {
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast(context, context.getResources().getString(AppResources14.StringRes.login_weixin_not_install));
                handler.sendEmptyMessage(101);
                return;
            }
            if (!wxApi.registerApp(wxAppId)) {
                ToastUtils.showToast(context, context.getResources().getString(AppResources14.StringRes.login_weixin_failure));
                return;
            }
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "airtake_login_auth";
        // A time-stamped transaction gives each request a distinct id, for example "login2wx_"
        // followed by the current milliseconds.
        req.transaction = "login2wx_"+String.valueOf(System.currentTimeMillis());

        if (!wxApi.sendReq(req)) {
            ToastUtils.showToast(activity, activity.getResources().getString(AppResources14.StringRes.login_session_error));
            loginState = 3;
            handler.sendEmptyMessage(101);
        }
    }

    /**
     * The caller activity is finished first, whatever the code. A null code sets state 3 and sends
     * 101. Otherwise the code is exchanged through thirdLogin as "wx", using the default phone
     * country code.
     */
    public void onWeChatAuthCode(Activity callerActivity,String code){
        callerActivity.finish();
        if(code==null){
            ToastUtils.showToast(activity, activity.getResources().getString(AppResources14.StringRes.login_session_error));
            loginState = 3;
            handler.sendEmptyMessage(101);
            return;
        }
        loginState = 5;
        LoadingDialogUtils.showFullPageLoading(activity);
        String countryCode = CountryUtils2.getDefaultPhoneCode(TuyaSdk.getApplication());
        TuyaHomeSdk.getUserInstance().thirdLogin(countryCode, code, "wx", "", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                loginState = 2;
                onLoginSuccess();
            }

            @Override
            public void onError(String code, String error) {
                loginState = 3;
                notifyLoginFailed(error,code,false);
            }
        });
    }

    /**
     * Forwards the data only after loginWithQq has created the listener; authHelper is set in that
     * same call.
     */
    public void onActivityResult(Intent data) {
        if(qqListener!=null)
            authHelper.handleLoginData(data,qqListener);
    }

    /**
     * An inner class, so it reads and updates the outer manager's activity, handler and
     * loginState.
     */
    public class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // After release the activity is null, and the result is dropped.
            if (activity == null){
                return;
            }
            // The result text is parsed as JSON. A missing openid or access_token gives a toast,
            // message 101 and state 3.
            JSONObject jo = JSONObject.parseObject(o.toString());
            String openId = (String) jo.get("openid");
            String token = (String) jo.get("access_token");
            if(openId == null || token == null){
                ToastUtils.showToast(activity, activity.getResources().getString(AppResources14.StringRes.login_information_is_wrong_of_QQ));
                handler.sendEmptyMessage(101);
                loginState = 3;
                return;
            }
            loginState = 5;
            LoadingDialogUtils.showFullPageLoading(activity);
            String countryCode = CountryUtils2.getDefaultPhoneCode(TuyaSdk.getApplication());
            // The openid goes as extra JSON, so openId "abc" becomes {"openid":"abc"}.
            TuyaHomeSdk.getUserInstance().thirdLogin(countryCode, token, "qq", "{\"openid\":\"" + openId + "\"}", new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    onLoginSuccess();
                }

                @Override
                public void onError(String code, String error) {
                    loginState = 3;
                    notifyLoginFailed(error, code, false);
                }
            });
        }

        @Override
        public void onError(QqUiError qqUiError) {
            if (qqUiError == null){
                notifyLoginFailed(null, null, false);
            }else {
                notifyLoginFailed(qqUiError.errorMessage, String.valueOf(qqUiError.errorCode), true);
            }
        }

        @Override
        public void onCancel() {
            onLoginCancelled();
        }
    }

    /**
     * A new helper is created on each call, and any valid session is logged out first, so each
     * login starts fresh. The listener is reused.
     */
    public void loginWithQq(String qqAppId) {
        loginState = 1;
        authHelper = TencentApi.createInstance(qqAppId, context);
        if (authHelper.isSessionValid()){
            authHelper.logout(context);
        }
        if (qqListener == null){
            qqListener = new QqLoginListener();
        }
        authHelper.login(activity, "get_simple_userinfo", qqListener);
    }

    /**
     * Without a handler, success opens the home route directly instead of sending 103.
     */
    private void onLoginSuccess() {
        LoadingDialogUtils.dismissFullPageLoading();
        loginState = 2;
        if(handler!=null)
            handler.sendEmptyMessage(103);
        else
            ActivityRouter.openRequest(new SchemeRequest(context, "home").putString("killOther", "true"));
    }


    /**
     * In debug builds the code prefixes the text, so code "E1" with message "bad" gives "E1 bad".
     * For non-SDK errors with a code, the text is replaced by NetworkErrorUtils' message. Empty or
     * "null" text becomes "". Nothing is sent when the handler is null.
     */
    private void notifyLoginFailed(String errorMsg, String errorCode, boolean isSdkError){
        Message msg = new Message();
        String errMsg;
        if (AppInfo.isDebug && !TextUtils.isEmpty(errorCode)
                && !"null".equals(errorCode)) {
            errMsg = errorCode + " " + errorMsg;
        } else {
            errMsg = errorMsg;
        }
        if (!TextUtils.isEmpty(errorCode) && !isSdkError){
            errMsg = NetworkErrorUtils.getErrorMessage(activity, errorCode);
        }
        msg.what = 102;
        if (!TextUtils.isEmpty(errMsg) && !"null".equals(errMsg)) {
            msg.obj = errMsg;
        } else {
            msg.obj = "";
        }

        L.d("huohuoLog", "loginFail: "+msg.obj+" errorMsg "+errorMsg+" errorCode "+errorCode);

        if(handler!=null)
            handler.sendMessage(msg);
    }


    /**
     * With both arguments null, the failure message carries empty text.
     */
    private void onLoginCancelled(){
        loginState = 4;
        notifyLoginFailed(null, null, false);
    }
}

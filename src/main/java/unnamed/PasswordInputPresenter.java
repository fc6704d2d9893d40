/*
 * Runs the password step of three account flows: registering, resetting a password, and completing
 * a guest account. submit() picks the flow from the view's mode, turns loading on, and starts an
 * SDK or AccountApi call. Every callback result, apart from a direct login success, becomes a
 * Message on mHandler. handleMessage always clears loading first, then shows a result, opens a
 * dialog or navigates. Guest completion is a chain of calls: fetch a token and public key, hash
 * and RSA-encrypt the password, bind the account, then refresh and save the user profile.
 * resetPassword detaches the SDK need-login listener into needLoginListener, and the reset-error
 * callback and the reset-success handling put it back.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.RSAUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.INeedLoginWithTypeListener;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.bean.PersonalBean;
import com.tuya.smart.login.base.view.IPasswordInputView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.DialogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordInputPresenter extends BasePresenter {
    private static final String TAG = "PasswordInputPresenter";

    // 密码强度等级
    private static final int PASSWORD_STRENGTH_STRONG = 2;
    private static final int PASSWORD_STRENGTH_COMPLEX = 3;

    // 页面类型
    private static final int LOGIN_VIEWTYPE_REGISTER = 1;
    private static final int LOGIN_VIEWTYPE_RESETPASSWORD = 3;
    private static final int LOGIN_VIEWTYPE_COMPLETION = 5;

    // 账号类型
    private static final int ACCOUNT_TYPE_EMAIL = 0;
    private static final int ACCOUNT_TYPE_PHONE = 1;

    // 消息类型
    private static final int MSG_RESET_PASSWORD_SUCCESS = 14;
    private static final int MSG_RESET_PASSWORD_ERROR = 15;
    private static final int MSG_REGISTER_WITH_PASSWORD_SUCCESS = 16;
    private static final int MSG_REGISTER_WITH_PASSWORD_ERROR = 17;
    private static final int MSG_LOGIN_WITH_PASSWORD_ERROR = 18;
    private static final int MSG_TOKEN_GENERATE_PASSWORD_SUCCESS = 19;
    private static final int REQUEST_GET_TOKEN_INFO = 20;
    private static final int MSG_REQUEST_VALIDATE_FAILURE = 21;

    private Activity activity;
    private IPasswordInputView view;
    private AccountApi userService;
    private LoginHelper codeSender;
    /**
     * The account fields below are captured once in the constructor. Later edits in the view are
     * not seen by loginWithPhone, resetPassword or loginWithPassword, while registerAccount and
     * the token paths read the account again from the view.
     */
    private String phoneCode;
    private String phone;
    private String regionCode;
    private String verifyCode;
    private String email;

    /**
     * 中等密码正则，至少包含1个字母和1个数字，6到20位
     */
    public static Pattern mediumPasswordPattern = Pattern.compile("^(?![^a-zA-Z]+$)(?!\\D+$).{6,20}$");
    /**
     * 高密码正则，至少8位，包含：至少1个大写字母，1个小写字母，1个数字，其他可以是任意字符
     */
    public static Pattern strongPasswordPattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,20}$");
    /**
     * 复杂密码正则，至少8位，包含：至少1个大写字母，1个小写字母，1个数字，1个特殊字符
     */
    public static Pattern complexPasswordPattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[\\W|_]).{8,20}$");

    /**
     * Picks one pattern by level and requires the whole string to match it. For example,
     * "Abcdef12" passes strong (8 chars, upper, lower, digit) but fails complex because it has no
     * symbol or underscore, and "abc123" passes medium but not strong. Every pattern caps the
     * length at 20, so a 21-char password fails at all levels.
     */
    public boolean isPasswordValid(String password, int passwordStrengthLevel) {
        Matcher matcher = null;
        if (passwordStrengthLevel == PASSWORD_STRENGTH_COMPLEX) {
            matcher = complexPasswordPattern.matcher(password);
        } else if (passwordStrengthLevel == PASSWORD_STRENGTH_STRONG) {
            matcher = strongPasswordPattern.matcher(password);
        } else {
            matcher = mediumPasswordPattern.matcher(password);
        }
        return matcher.matches();
    }

    /**
     * Reads country code, account, region and verification code from the view once. LoginHelper
     * receives mHandler, so its messages also reach handleMessage here.
     */
    public PasswordInputPresenter(Activity activity, IPasswordInputView passwordView) {
        super();
        this.activity = activity;
        this.view = passwordView;
        phoneCode = view.getCountryCode();
        phone = view.getAccount();
        // phone and email are both taken from view.getAccount(), so the reset and login paths read the same
        // value whichever account type is active.
        email = view.getAccount();
        regionCode = view.getRegion();
        verifyCode = view.getVerifyCode();
        userService = new AccountApi();
        codeSender = new LoginHelper(this.activity, mHandler);
    }

    /**
     * Loading is switched on before each asynchronous call, and the matching setLoading(false)
     * happens in handleMessage when the result message arrives.
     */
    public void submit() {
        L.i(TAG, view.getMode() + "");
        switch (view.getMode()) {
            case LOGIN_VIEWTYPE_RESETPASSWORD:
                view.setLoading(true);
                resetPassword();
                break;
            case LOGIN_VIEWTYPE_REGISTER:
                view.setLoading(true);
                registerAccount();
                break;
            case LOGIN_VIEWTYPE_COMPLETION:
                view.setLoading(true);
                loginWithToken();
                break;

        }
    }


    /**
     * Both branches register with the account as the user name and differ only in the country code
     * source. The email branch rereads view.getCountryCode(), while the phone branch uses
     * phoneCode captured at construction. Results go to registerCallback.
     */
    private void registerAccount() {
        switch (view.getAccountType()) {
            case ACCOUNT_TYPE_EMAIL:
                TuyaHomeSdk.getUserInstance().registerWithUserName(view.getAccount(), regionCode, view.getCountryCode(), verifyCode, view.getPasswordText(), registerCallback);
                break;
            case ACCOUNT_TYPE_PHONE:
                TuyaHomeSdk.getUserInstance().registerWithUserName(view.getAccount(), regionCode, phoneCode, verifyCode, view.getPasswordText(), registerCallback);
                break;
        }
    }

    /**
     * Email and phone follow the same token path. A region code from the saved user's domain
     * replaces the one taken from the view, when present.
     */
    private void loginWithToken() {
        switch (view.getAccountType()) {
            case ACCOUNT_TYPE_EMAIL:
            case ACCOUNT_TYPE_PHONE:
                User user = TuyaHomeSdk.getUserInstance().getUser();
                if(user != null && user.getDomain() != null)
                    regionCode = user.getDomain().getRegionCode();
                userService.getUsernameToken(view.getCountryCode(), view.getAccount(), false, regionCode, new Business.ResultListener<TokenBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, TokenBean data, String errorMessage) {
                        Message message = MessageFactory.createErrorMessage(REQUEST_GET_TOKEN_INFO,
                                bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, TokenBean data, String errorMessage) {
                        // The token response supplies both the token and the RSA key parts.
                        // Without data, an error is posted only when a response object exists.
                        if(data != null){
                            String passwd = view.getPasswordText();
                            // The password is first MD5-hashed to Base64, and that digest is then
                            // encrypted with a key built from the public key and exponent joined
                            // by a newline.
                            passwd = MD5Util.md5AsBase64(passwd);
                            boolean isEncryption = false;
                            try{
                                RSAUtil.generateRSAPublicKey("", data.getPublicKey() + "\n" + data.getExponent());
                                passwd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", passwd);
                                isEncryption = true;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            checkPasswordWithToken(passwd, data.getToken(), isEncryption);
                        }else if(bizResponse != null) {
                            Message message = MessageFactory.createErrorMessage(REQUEST_GET_TOKEN_INFO,
                                    bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                            mHandler.sendMessage(message);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Binds the view's account, the captured verification code and the prepared password to the
     * guest account identified by token. Only a true result continues to fetchPersonalInfo.
     */
    private void checkPasswordWithToken(String passwd, String token, boolean isEncryption) {
        userService.bindGuestUsername(view.getCountryCode(), view.getAccount(), verifyCode, passwd, token, isEncryption, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                Message message = MessageFactory.createErrorMessage(REQUEST_GET_TOKEN_INFO,
                        bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if(data){
                    fetchPersonalInfo();
                }else if(bizResponse != null) {
                    Message message = MessageFactory.createErrorMessage(REQUEST_GET_TOKEN_INFO,
                            bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Copies the server profile onto the SDK's cached User and saves it, then posts the completion
     * success. With no cached user nothing is saved or posted.
     */
    private void fetchPersonalInfo() {
        userService.getUserInfo(new Business.ResultListener<PersonalBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, PersonalBean data, String errorMessage) {
                Message message = MessageFactory.createErrorMessage(REQUEST_GET_TOKEN_INFO,
                        bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, PersonalBean data, String errorMessage) {
                if(data != null){
                    User user = TuyaHomeSdk.getUserInstance().getUser();
                    if(user != null){
                        user.setTimezoneId(data.getTimezoneId());
                        user.setMobile(data.getMobile());
                        user.setHeadPic(data.getHeadPic());
                        user.setNickName(data.getNickname());
                        user.setEmail(data.getEmail());
                        user.setRegFrom(data.getRegFrom());
                        user.setTempUnit(data.getTempUnit());
                        user.setDomain(data.getDomain());
                        user.setUsername(data.getUsername());
                        // userType arrives as a string. Any value that fails to parse, e.g. null
                        // or "abc", is stored as 1.
                        try{
                            user.setUserType(Integer.parseInt(data.getUserType()));
                        }catch (Exception e){
                            user.setUserType(1);
                        }
                        // Extras are only replaced when the response has them, so existing extras
                        // survive a response without them.
                        if(data.getExtras() != null){
                            user.setExtras(data.getExtras());
                        }
                        TuyaHomeSdk.getUserInstance().saveUser(user);
                        mHandler.sendEmptyMessage(MSG_TOKEN_GENERATE_PASSWORD_SUCCESS);
                    }
                }else if(bizResponse != null) {
                    Message message = MessageFactory.createErrorMessage(REQUEST_GET_TOKEN_INFO,
                            bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        view.setLoading(false);
        switch (msg.what) {
            case MSG_RESET_PASSWORD_SUCCESS:
                // When GlobalFlags.count is 1, it is reset to 0 and the user is logged in at once
                // with the new password. Otherwise a confirmation dialog is shown.
                if(1 == GlobalFlags.count){
                    GlobalFlags.count = 0;
                    loginWithPassword();
                    if(needLoginListener != null){
                        TuyaHomeSdk.setOnNeedLoginWithTypeListener(needLoginListener);
                    }
                }else{
                    // Only the confirm button restores needLoginListener and calls the login event
                    // service. Cancel just closes the dialog and leaves the listener detached.
                    FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", activity.getString(R.string.modify_password_success), activity.getString(R.string.ty_confirm)
                            , "", false, false, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object ref) {
                            if(needLoginListener != null){
                                TuyaHomeSdk.setOnNeedLoginWithTypeListener(needLoginListener);
                            }
                            AbsLoginEventService loginEventService = AppServices.getService(AbsLoginEventService.class.getName());
                            if(loginEventService != null){
                                loginEventService.a(activity, false);
                            }
                            return true;
                        }
                        @Override
                        public boolean onCancel(Object ref) {
                            return true;
                        }
                    });
                }
                break;
            case MSG_REGISTER_WITH_PASSWORD_ERROR:
                Result r = (Result) msg.obj;
                // For a phone account that already exists, a dialog offers two actions. Positive
                // logs in with phone and verification code, and negative resets the password to
                // the text entered. Other account types and other error codes just show the
                // result.
                if("IS_EXISTS".equals(r.getErrorCode())){
                    if(ACCOUNT_TYPE_PHONE == view.getAccountType()){
                        DialogUtil.a(activity, activity.getString(R.string.user_exists),
                                activity.getString(R.string.direct_login),
                                (dialog, which) -> {
                                    // The click is reported to the tracker before the button is
                                    // checked, so every button press is recorded.
                                    ViewTrackerAgent.onClick(dialog, which);
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        loginWithPhone();
                                    } else if(which == DialogInterface.BUTTON_NEGATIVE) {
                                        resetPassword();
                                    }
                                });
                    }else{
                        view.showResult(msg.what, r);
                    }
                }else {
                    view.showResult(msg.what, r);
                }
                break;
            case MSG_RESET_PASSWORD_ERROR:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case MSG_LOGIN_WITH_PASSWORD_ERROR:
                Result result = (Result) msg.obj;
                view.showResult(msg.what, result);
                break;
            case MSG_REGISTER_WITH_PASSWORD_SUCCESS:
                ExperienceLauncher.launch(activity);
                break;
            case MSG_REQUEST_VALIDATE_FAILURE:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case REQUEST_GET_TOKEN_INFO:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            // Completion success records the activity class name, launches the experience, and
            // opens the user_info_complete scheme with login_guide_bind set to true.
            case MSG_TOKEN_GENERATE_PASSWORD_SUCCESS:
                ActivityTracker2.track(activity.getLocalClassName());
                ExperienceLauncher.launch(activity);
                Bundle bundle = new Bundle();
                bundle.putBoolean("login_guide_bind", true);
                SchemeRouter.openSchemeWithBundle("user_info_complete", bundle);
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Logs in by verification code using the fields captured at construction. Success launches
     * directly from loginCallback, and failure becomes MSG_LOGIN_WITH_PASSWORD_ERROR.
     */
    private void loginWithPhone() {
        TuyaHomeSdk.getUserInstance().loginWithPhone(phoneCode, phone, verifyCode, loginCallback);
    }

    /**
     * Holds the SDK's need-login listener while a reset is in progress. It is overwritten on every
     * resetPassword call.
     */
    private INeedLoginWithTypeListener needLoginListener;
    /**
     * The SDK listener is cleared before the reset request, so the SDK has none to call while the
     * password changes. The email branch also passes phoneCode as its first argument.
     */
    private void resetPassword() {
        needLoginListener = TuyaHomeSdk.getNeedLoginWithTypeListener();
        TuyaHomeSdk.setOnNeedLoginWithTypeListener(null);
        switch (view.getAccountType()) {
            case ACCOUNT_TYPE_EMAIL:
                TuyaHomeSdk.getUserInstance().resetEmailPassword(phoneCode, email, verifyCode, view.getPasswordText(), resetPasswordCallback);
                break;
            case ACCOUNT_TYPE_PHONE:
                TuyaHomeSdk.getUserInstance().resetPhonePassword(phoneCode, phone, verifyCode, view.getPasswordText(), resetPasswordCallback);
                break;
        }
    }

    /**
     * Phone accounts use phone-and-password login. Every other account type logs in by email, and
     * both pass phoneCode.
     */
    private void loginWithPassword() {
        if (view.getAccountType() == ACCOUNT_TYPE_PHONE) {
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword(phoneCode, phone, view.getPasswordText(), loginCallback);
        } else {
            TuyaHomeSdk.getUserInstance().loginWithEmail(phoneCode, email, view.getPasswordText(), loginCallback);
        }
    }

    /**
     * A success only posts a code for handleMessage to act on. onError wraps code and error into
     * the message through MessageFactory, and handleMessage reads it back as a Result.
     */
    private IRegisterCallback registerCallback = new IRegisterCallback() {

        @Override
        public void onSuccess(User user) {
            mHandler.sendEmptyMessage(MSG_REGISTER_WITH_PASSWORD_SUCCESS);
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageFactory.createErrorMessage(MSG_REGISTER_WITH_PASSWORD_ERROR, code, error);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Success launches the experience straight from the callback without going through mHandler,
     * so this path does not call setLoading(false).
     */
    private ILoginCallback loginCallback = new ILoginCallback() {

        @Override
        public void onSuccess(User user) {
            ExperienceLauncher.launch(activity);
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageFactory.createErrorMessage(MSG_LOGIN_WITH_PASSWORD_ERROR, code, error);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * onSuccess posts MSG_RESET_PASSWORD_SUCCESS, whose handling decides between immediate login
     * and a confirmation dialog.
     */
    private IResetPasswordCallback resetPasswordCallback = new IResetPasswordCallback() {

        @Override
        public void onSuccess() {
            mHandler.sendEmptyMessage(MSG_RESET_PASSWORD_SUCCESS);
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageFactory.createErrorMessage(MSG_RESET_PASSWORD_ERROR, code, error);
            mHandler.sendMessage(msg);
            //重置密码失败时，恢复原本的监听事件
            if(needLoginListener != null){
                TuyaHomeSdk.setOnNeedLoginWithTypeListener(needLoginListener);
            }
        }
    };

    /**
     * Only validation failures produce a message.
     */
    private IValidateCallback validateCallback = new IValidateCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageFactory.createErrorMessage(MSG_REQUEST_VALIDATE_FAILURE, code, error);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Passes the account and code to LoginHelper with an empty region string and true. Its failure
     * result reaches validateCallback.
     */
    public void sendValidateCode(String account, String validateCode, String region, String callingCode) {
        codeSender.validate(account, validateCode, region, "", true, validateCallback);
    }

    /**
     * Releases AccountApi after the base presenter is torn down. The null check covers a presenter
     * whose constructor did not finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(userService != null){
            userService.onDestroy();
        }
    }
}

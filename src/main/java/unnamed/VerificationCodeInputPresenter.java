/*
 * Drives a verification-code screen: it sends and checks codes, logs in by phone, email, code or
 * password, and binds a phone or email to the current user. Each network callback turns its
 * outcome into a what-code Message on mHandler, and handleMessage maps those codes to
 * view.showResult. Code 12 also starts a 60-second resend countdown, and code 15 opens the
 * experience screen and stores country info. Sending and checking take one of two back ends,
 * chosen by isAccountLoginEnabled. onDestroy stops the countdown and releases loginHelper and
 * accountRequest.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.view.IVertificationInputView;
import com.tuya.smart.login.country.api.service.LoginCountryService;
import com.tuya.smart.sdk.api.IResultCallback;

public class VerificationCodeInputPresenter extends BasePresenter {

    /**
     * Phone calling code set by loadCountryInfo; saveCountryInfo stores it after a login reported
     * as what-code 15.
     */
    protected String phoneCode;
    /**
     * Cleared when what-code 13 is handled and directly in notifyCodeError.
     */
    protected boolean verifying;

    private IVertificationInputView view;
    private Activity activity;
    private String countryName;
    /**
     * Both are read from the view once, in the constructor; loginByPhone uses this countryCode
     * rather than taking one as a parameter.
     */
    private String account, countryCode;
    /**
     * Holds the timer from the latest startCountDown so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private LoginHelper loginHelper;
    private LoginApi accountRequest;
    /**
     * Shared by loginByCode and loginByPassword. On success it records the login and opens the
     * experience screen itself instead of posting 15, so saveCountryInfo does not run on this
     * path; errors are posted as what-code 24.
     */
    private ILoginCallback loginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(User user) {
            TuyaHomeSdk.getUserInstance().loginSuccess(user);
            ExperienceLauncher.launch(activity);
        }

        @Override
        public void onError(String code, String error) {
            Message message = MessageFactory.createErrorMessage(24, code, error);
            mHandler.sendMessage(message);
        }
    };

    /**
     * Shared by validateLoginCode. A passed validation reports what-code 18, the same as a checked
     * code.
     */
    private IValidateCallback validateCallback = new IValidateCallback() {

        @Override
        public void onSuccess() {
            mHandler.sendEmptyMessage(18);
        }

        @Override
        public void onError(String code, String error) {
            Message message = MessageFactory.createErrorMessage(13, code, error);
            mHandler.sendMessage(message);
        }
    };

    /**
     * A server result equal to the string "false" counts as a failed check (17) and any other
     * result as passed (18); failures pass s as the error code rather than the response's error
     * code.
     */
    Business.ResultListener<String> checkCodeListener = new Business.ResultListener<String>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, String s, String s2) {
            Message message = MessageFactory.createErrorMessage(17, s, bizResponse.getErrorMsg());
            mHandler.sendMessage(message);
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, String s, String s2) {
            L.d("VerificationCodeInputPresenter", "onSuccess" + bizResponse.getResult());
            if (bizResponse.getResult().equals("false")) {
                Message message = MessageFactory.createErrorMessage(17, s, bizResponse.getErrorMsg());
                mHandler.sendMessage(message);
            } else {
                Message message = MessageFactory.obtainMessage(18);
                mHandler.sendMessage(message);
            }
        }
    };

    /**
     * Failures go through notifyCodeError, which also clears verifying; a success posts 12, which
     * starts the countdown.
     */
    Business.ResultListener<String> sendCodeListener = new Business.ResultListener<String>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, String s, String s2) {
            L.e("VerificationCodeInputPresenter", "codeGetListener onFailure");
            notifyCodeError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, String s, String s2) {
            L.d("VerificationCodeInputPresenter", "codeGetListener onSuccess" + bizResponse.getResult());
            mHandler.sendEmptyMessage(12);
        }
    };

    /**
     * mHandler comes from BasePresenter and is handed to loginHelper; account and countryCode are
     * copied from the view before anything below reads them.
     */
    public VerificationCodeInputPresenter(Activity activity, IVertificationInputView view) {
        this.activity = activity;
        this.view = view;
        if (null != this.view) {
            this.account = view.getAccount();
            this.countryCode = view.getCountryCode();
        }
        loginHelper = new LoginHelper(this.activity, mHandler);
        loadCountryInfo();

        // Must be created before the type-3 send below, which calls accountRequest when
        // isAccountLoginEnabled is true.
        accountRequest = new LoginApi();

        // Type 3 sends a code as soon as the screen opens, unless GlobalFlags.count is 1 or
        // GlobalFlags.enabled is off.
        if (this.view.getMode() == 3) {
            if (GlobalFlags.count != 1 && GlobalFlags.enabled) {
                sendVerifyCodeWithRegion(countryCode, account, this.view.getMode());
            }
        }
    }

    /**
     * Fills countryName and phoneCode. If cca2 is empty it falls back to the code from
     * getLocaleCountryIso(activity). If the service is absent, both fields stay null, and saveCountryInfo later
     * stores those nulls.
     */
    private void loadCountryInfo() {
        LoginCountryService loginCountryService = AppServices.getInstance().getService(LoginCountryService.class.getName());
        if (null != loginCountryService) {
            String cca2 = loginCountryService.getSimCountryIso(activity);
            if (TextUtils.isEmpty(cca2)) {
                String codeByIso = loginCountryService.getLocaleCountryIso(activity);
                countryName = loginCountryService.getCountryName(codeByIso);
                phoneCode = loginCountryService.getPhoneCode(codeByIso);
            } else {
                countryName = loginCountryService.getCountryName(cca2);
                phoneCode = loginCountryService.getPhoneCode(cca2);
            }
        }
    }

    /**
     * Asks the SDK for a binding code; success posts 12, which starts the resend countdown, and
     * failure posts 13.
     */
    public void sendBindVerifyCode(String userName, String countryCode) {
        TuyaHomeSdk.getUserInstance().sendBindVerifyCode(userName, countryCode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Message message = MessageFactory.createErrorMessage(13, code, error);
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * Changes the username to account using code and token. On success it first records the send
     * time and updates the cached user, then posts 25; failure posts 26 with the server's error
     * code and message.
     */
    public void bindVerifyCode(final String account, String code, String countryCode, String token) {
        accountRequest.changeUsername(account, code, countryCode, token, new Business.ResultListener<Boolean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                Message message = MessageFactory.createErrorMessage(26, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                recordSendTime();
                saveBoundAccount(account);
                mHandler.sendEmptyMessage(25);
            }
        });
    }

    /**
     * Changes the cached user only when there is one. A mobile account is stored as the user's
     * phone code, a dash and the number, so phone code 44 with account 7700900 gives "44-7700900";
     * any other account is stored as the email.
     */
    private void saveBoundAccount(String account) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user != null) {
            boolean isMobile = view.isMobile();
            if (isMobile) {
                user.setMobile(user.getPhoneCode() + "-" + account);
            } else {
                user.setEmail(account);
            }
            TuyaHomeSdk.getUserInstance().saveUser(user);
        }
    }


    /**
     * Records the current time under the account type "mobile" or "email", chosen by
     * view.isMobile().
     */
    private void recordSendTime() {
        long time = System.currentTimeMillis();

        saveSendTimes(view.isMobile() ? "mobile" : "email", time);
    }

    /**
     * Keeps two preference entries: uid plus accountType holds the first recorded time, and that
     * time as a string holds a count. With uid "u1" and type "email", a first call at T stores
     * "u1email"=T and "T"=1; a later call finds T, reads "T" (default 1) and stores it plus one,
     * so "T" becomes 2. The first key is written only while it is 0, so every later count goes
     * under the first time. Nothing is stored when no user is cached.
     */
    private void saveSendTimes(String accountType, long time) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user != null) {
            String key = user.getUid().concat(accountType);
            long oldTime = PreferencesUtil.getLong(key, 0);

            String lastTimeKey = String.valueOf(oldTime);
            String currentTimeKey = String.valueOf(time);
            if (oldTime == 0) {
                PreferencesUtil.set(key, time);
                PreferencesUtil.set(currentTimeKey, 1);
            } else {
                int num = PreferencesUtil.getInt(lastTimeKey, 1);
                PreferencesUtil.set(lastTimeKey, ++num);
            }
        }
    }

    /**
     * Passes account and code to sendEmailBindCode; success is posted as 12, so the countdown
     * starts just as it does for a sent code, and failure is posted as 13.
     */
    public void verifyCode(String account, String code) {
        accountRequest.sendEmailBindCode(account, code, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                Message message = MessageFactory.createErrorMessage(13, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                mHandler.sendEmptyMessage(12);

            }
        });
    }

    /**
     * Runs on mHandler for every what-code posted by this class. 12 starts the countdown; 13 shows
     * the result and clears verifying; 15 shows success, opens the experience screen and saves
     * country info. The other listed codes only pass the message's Result to the view, and
     * unlisted codes are ignored. The return value is always the superclass's.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                L.i("VerificationCodeInputPresenter", "MSG_SEND_VALIDATE_CODE_SUCCESS");
                startCountDown();
                break;
            case 13:
                L.i("VerificationCodeInputPresenter", "FAIL");
                view.showResult(msg.what, (Result) msg.obj);
                verifying = false;
                break;
            case 15:
                L.i("VerificationCodeInputPresenter", "MSG_LOGIN_SUCCESS");
                // 15 is always posted without a Result, so null is passed here instead of casting
                // msg.obj.
                view.showResult(msg.what, null);
                ExperienceLauncher.launch(activity);
                saveCountryInfo();
                break;
            case 16:
                L.i("VerificationCodeInputPresenter", "MSG_LOGIN_ERROR");
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 17:
                L.i("VerificationCodeInputPresenter", "MSG_VERTIFY_CODE_ERROR");
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 18:
                L.i("VerificationCodeInputPresenter", "MSG_VERTIFY_CODE_OK");
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 19:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 20:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 21:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 22:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 24:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 25:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            case 26:
                view.showResult(msg.what, (Result) msg.obj);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Called only when what-code 15 is handled.
     */
    private void saveCountryInfo() {
        PreferenceStore.putString2("countryName", countryName);
        PreferenceStore.putString2("phoneCode", phoneCode);
    }

    /**
     * Takes the number and code from the view at call time and uses the countryCode read in the
     * constructor; success posts 15 and errors post 16.
     */
    public void loginByPhone() {
        String phoneNum = view.getAccount();
        String code = view.getVerifyCode();
        TuyaHomeSdk.getUserInstance().loginWithPhone(countryCode, phoneNum, code, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                mHandler.sendEmptyMessage(15);
            }

            @Override
            public void onError(String code, String error) {
                Message message = MessageFactory.createErrorMessage(16, code, error);
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Logs in with email and code through accountRequest; on success it posts 15 and then hands
     * the user to the SDK's loginSuccess, and on failure it posts 16.
     */
    public void loginByEmail(String email, String pwd, final String countryCode) {
        accountRequest.loginByEmailCode(email, pwd, countryCode, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User user, String s) {
                Message message = MessageFactory.createErrorMessage(16, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User user, String s) {
                mHandler.sendEmptyMessage(15);
                TuyaHomeSdk.getUserInstance().loginSuccess(user);
            }
        });
    }

    /**
     * Loads the common config and opens one help page: the message URL when type is exactly
     * "not_receive_message_url", and the email URL for any other type. An empty URL opens nothing,
     * and a config error goes to NetworkErrorHandler.
     */
    public void openNotReceiveHelp(final String type) {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean bean) {
                if (type.equals("not_receive_message_url")) {
                    if (!TextUtils.isEmpty(bean.getNot_receive_message_url())) {
                        openWebPage(bean.getNot_receive_message_url());
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getNot_receive_email_url())) {
                        openWebPage(bean.getNot_receive_email_url());
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                NetworkErrorHandler.handleNetworkError(activity, errorCode, errorMessage);
            }
        });
    }

    /**
     * Routes to the "tuyaweb" scheme with the URL, the not-received title from resources, Login
     * set to false and Toolbar set to true.
     */
    public void openWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Uri", url);
        bundle.putString("Title", activity.getResources().getString(R.string.ty_not_receive));
        bundle.putBoolean("Login", false);
        bundle.putBoolean("Toolbar", true);
        SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(activity, "tuyaweb", bundle));

    }

    /**
     * Posts 13 with the given code and error, and clears verifying at once instead of waiting for
     * the handler.
     */
    protected void notifyCodeError(final String code, final String error) {
        Message message = MessageFactory.createErrorMessage(13, code, error);
        mHandler.sendMessage(message);
        verifying = false;
    }

    /**
     * Counts down 60 seconds in 1-second ticks and tells the view the code was sent; each call
     * replaces the field, so onDestroy cancels only the newest timer.
     */
    private void startCountDown() {
        countDownTimer = new CountDown(60000L, 1000L);
        countDownTimer.start();
        view.onCodeSent();
    }

    /**
     * checkCode and checkCodeAsync both pass their arguments unchanged to verifyCodeWithRegion.
     */
    public void checkCode(String validateCode, String userAccount, String countryCode, String token, int type) {
        verifyCodeWithRegion(validateCode, userAccount, countryCode, token, type);
    }

    /**
     * When isAccountLoginEnabled is true, the cached user's domain region code replaces the passed
     * countryCode and accountRequest checks the code: a false result, or a failure that has a
     * response, posts 17; a true result posts 18; a failure without a response posts nothing.
     * Otherwise the SDK checks the code with an empty region and posts 17 or 18.
     */
    private void verifyCodeWithRegion(final String validateCode, final String userAccount, String countryCode, String token, int type) {
        if (isAccountLoginEnabled()) {
            User user = TuyaHomeSdk.getUserInstance().getUser();
            if (user != null && user.getDomain() != null) {
                countryCode = user.getDomain().getRegionCode();
            }
            accountRequest.verifyUsernameCode(userAccount, countryCode, token, validateCode, type, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    if (null != businessResponse) {
                        Message message = MessageFactory.createErrorMessage(17, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    if (!aBoolean) {
                        Message message = MessageFactory.createErrorMessage(17, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        mHandler.sendMessage(message);
                    } else {
                        Message message = MessageFactory.obtainMessage(18);
                        mHandler.sendMessage(message);
                    }
                }
            });
        } else {
            TuyaHomeSdk.getUserInstance().checkCodeWithUserName(userAccount, "", validateCode, token, type, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    Message message = MessageFactory.createErrorMessage(17, code, error);
                    mHandler.sendMessage(message);
                }

                @Override
                public void onSuccess() {
                    Message message = MessageFactory.obtainMessage(18);
                    mHandler.sendMessage(message);
                }
            });
        }

    }

    public void checkCodeAsync(String validateCode, String userAccount, String countryCode, String token, int type) {
        verifyCodeWithRegion(validateCode, userAccount, countryCode, token, type);
    }

    /**
     * When isAccountLoginEnabled is true, the request sends the cached user's domain region code,
     * or "" when there is none, along with countryCode; otherwise the SDK is given "" as the
     * region. Both paths post 12 on success and 13 on failure.
     */
    private void sendVerifyCodeWithRegion(String countryCode, String userAccount, int type) {
        if (isAccountLoginEnabled()) {
            String region = "";
            User user = TuyaHomeSdk.getUserInstance().getUser();
            if (user != null && user.getDomain() != null) {
                region = user.getDomain().getRegionCode();
            }
            accountRequest.getUsernameCode(userAccount, region, countryCode, type, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, String o, String s) {

                    // A failure with no response is reported as a network error.
                    if (null != businessResponse) {
                        L.i("VerificationCodeInputPresenter", "codeGetListene " + businessResponse.getErrorCode() + "   " + businessResponse.getErrorMsg());
                        Message message = MessageFactory.createErrorMessage(13, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        mHandler.sendMessage(message);
                    } else {
                        notifyCodeError(null, activity.getString(R.string.network_error));
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, String o, String s) {
                    Message message = MessageFactory.obtainMessage(12);
                    mHandler.sendMessage(message);
                }
            });
        } else {
            TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(userAccount, "", countryCode, type, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.i("VerificationCodeInputPresenter", "codeGetListene " + code + "   " + error);
                    Message message = MessageFactory.createErrorMessage(13, code, error);
                    mHandler.sendMessage(message);
                }

                @Override
                public void onSuccess() {
                    Message message = MessageFactory.obtainMessage(12);
                    mHandler.sendMessage(message);
                }
            });
        }

    }

    /**
     * sendCode and sendCodeAsync both pass their arguments unchanged to sendVerifyCodeWithRegion.
     */
    public void sendCode(String countryCode, String userAccount, int type) {
        sendVerifyCodeWithRegion(countryCode, userAccount, type);
    }

    public void sendCodeAsync(String countryCode, String userAccount, int type) {
        sendVerifyCodeWithRegion(countryCode, userAccount, type);
    }

    /**
     * Binds the phone through the SDK. Success posts 20 and then, if a user is cached, saves
     * countryCode as that user's phone code; failure posts 19.
     */
    public void bindPhone(final String countryCode, final String phone, String code) {
        TuyaHomeSdk.getUserInstance().bindMobile(countryCode, phone, code, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Message message = MessageFactory.createErrorMessage(19, code, error);
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(20);
                User mUser = TuyaHomeSdk.getUserInstance().getUser();
                if (null != mUser) {
                    mUser.setPhoneCode(countryCode);
                    TuyaHomeSdk.getUserInstance().saveUser(mUser);
                    L.i("VerificationCodeInputPresenter", "bindMobile success ");
                }
            }
        });
    }

    /**
     * 绑定邮箱
     */
    public void checkBindCode(final String email, String code, String region, String countryCode) {

        // On success the cached user, if there is one, takes the new email before 22 is posted;
        // failure posts 21 with the server's error code and message.
        accountRequest.bindEmail(countryCode, email, region, code, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                Message message = MessageFactory.createErrorMessage(21, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                User mUser = TuyaHomeSdk.getUserInstance().getUser();
                if (null != mUser) {
                    mUser.setEmail(email);
                    TuyaHomeSdk.getUserInstance().saveUser(mUser);
                }
                mHandler.sendEmptyMessage(22);
            }
        });
    }

    /**
     * Cancels the countdown so that no further tick reaches the view, then releases loginHelper
     * and accountRequest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        loginHelper.onDestroy();
        if (null != accountRequest) {
            accountRequest.onDestroy();
        }
    }

    public void loginByCode(String phone, String code, String countryCode, String key) {
        loginHelper.loginWithCode(phone, code, countryCode, key, loginCallback);
    }

    public void loginByPassword(String phone, String pwd, String countryCode, String key) {
        loginHelper.loginWithPassword(phone, pwd, countryCode, key, loginCallback);
    }

    /**
     * Checks a login code through loginHelper; the outcome comes back through validateCallback as
     * 18 or 13.
     */
    public void validateLoginCode(String validateCode, String userAccount, String countryCode, String token) {
        loginHelper.validateCode(validateCode, userAccount, countryCode, token, false, validateCallback);
    }

    /**
     * Returns false when no LoginUserService is registered; otherwise the service's a() result
     * decides.
     */
    private boolean isAccountLoginEnabled() {
        LoginUserService loginUserService = AppServices.getInstance().getService(LoginUserService.class.getName());
        if (null != loginUserService) {
            return loginUserService.a();
        }
        return false;
    }

    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, by integer division; for example, 59400 ms shows as 59.
            view.showCountDown((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When time runs out, the view is told the countdown has ended and sending is allowed
            // again.
            view.onCountDownFinished();
            view.enableSend();
        }
    }

}

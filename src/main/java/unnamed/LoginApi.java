/*
 * Wraps the login, verification-code, username-change, email-binding and notification endpoints as
 * asynchronous requests. Each method fills an ApiParams with an action name, an API version, an
 * optional country code and post fields. It then passes that to the inherited asyncRequest with
 * the response class and the caller's listener. The password-login and MFA methods share one way
 * of building the options field and sending the encryption flag. Session requirements differ per
 * call: some set a fixed value, one takes it from the current login state, and one leaves the
 * default.
 */
package unnamed;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.bean.LoginCodeBean;
import com.tuya.smart.login.base.bean.NotifyInfoBean;

public class LoginApi extends Business {
    public void loginByEmailCode(String countryCode, String email, String code, ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.email.code.login", "3.0", countryCode);
        // Email-code login happens before a session exists, so no session is attached.
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("email", email);
        apiParams.putPostData("code", code);
        asyncRequest(apiParams, User.class, resultListener);
    }

    public void loginByMobilePassword(String countryCode, String phone, String password, String token,boolean encrypted, String mfaCode, ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.mobile.passwd.login", "4.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("mobile", phone);
        apiParams.putPostData("passwd", password);
        // The options JSON is assembled as text: an mfaCode of 123456 gives {"group": 1,"mfaCode":
        // "123456"}, and a null mfaCode becomes the literal text null inside the quotes.
        apiParams.putPostData("options", "{\"group\": 1,\"mfaCode\": \""+ mfaCode  +"\"}");
        apiParams.putPostData("token", token);
        // The encryption flag is sent as 1 for true and 0 for false, the same encoding the email
        // login and MFA calls use.
        apiParams.putPostData("ifencrypt", (encrypted ? 1 : 0));
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, User.class, resultListener);
    }

    public void loginByEmailPassword(String countryCode, String email, String password, String token, boolean encrypted,String mfaCode, ResultListener<User> resultListener) {
        // Same field set as loginByMobilePassword, with email in place of mobile and API version
        // 3.0 instead of 4.0.
        ApiParams apiParams = new ApiParams("tuya.m.user.email.password.login", "3.0", countryCode);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("email", email);
        apiParams.putPostData("passwd", password);
        apiParams.putPostData("options", "{\"group\": 1,\"mfaCode\": \""+ mfaCode  +"\"}");
        apiParams.putPostData("token", token);
        apiParams.putPostData("ifencrypt", (encrypted ? 1 : 0));

        asyncRequest(apiParams, User.class, resultListener);
    }

    public void getUsernameToken(String countryCode, String email, boolean isUid, String server, ResultListener<TokenBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.username.token.get", "2.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", email);
        apiParams.putPostData("isUid", isUid);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, TokenBean.class, resultListener);
    }

    public void bindEmail(String countryCode, String email, String sId, String code, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.bind.email", "1.0");
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("email", email);
        apiParams.putPostData("sId", sId);
        apiParams.putPostData("code", code);
        // Binding an email works both for a logged-in user and before login, so the session
        // requirement follows the SDK's login state at the moment of the call.
        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            apiParams.setSessionRequire(true);
        } else {
            apiParams.setSessionRequire(false);
        }
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void sendEmailBindCode(String email, String countryCode, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.email.bind.code.send", "1.0");
        apiParams.setSessionRequire(false);
        // Response caching is turned off for this request, while the other calls here leave it at
        // the default.
        apiParams.setShouldCache(false);
        apiParams.putPostData("email", email);
        apiParams.putPostData("countryCode", countryCode);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }


    public void getMfaCode(String countryCode, String username,String  password, String token, boolean encrypted, String mfaCode, ResultListener<LoginCodeBean> resultListener) {
        // Takes the same credentials and options as the password logins but returns a
        // LoginCodeBean rather than a User.
        ApiParams apiParams = new ApiParams("tuya.m.user.username.mfa.code.get", "1.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("passwd", password);
        apiParams.putPostData("options", "{\"group\": 1,\"mfaCode\": \""+ mfaCode  +"\"}");
        apiParams.putPostData("token", token);
        apiParams.putPostData("ifencrypt", (encrypted ? 1 : 0));
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, LoginCodeBean.class, resultListener);
    }


    public void getUsernameCode(String username, String server, String countryCode, int codeType, ResultListener<String> resultListener) {
        // The response is parsed as a plain String rather than a bean.
        ApiParams apiParams = new ApiParams("tuya.m.user.username.code.get", "3.0", countryCode);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("codeType", codeType);
        apiParams.putPostData("server", server);
        asyncRequest(apiParams, String.class, resultListener);
    }

    public void verifyUsernameCode(String username, String server, String countryCode, String code, int codeType, ResultListener<Boolean> resultListener) {
        // Posts the same username, server, country code and codeType fields as getUsernameCode,
        // plus the code to check.
        ApiParams apiParams = new ApiParams("tuya.m.user.username.code.verify", "1.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("code", code);
        apiParams.putPostData("codeType", codeType);
        apiParams.putPostData("server", server);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void changeUsername(String username, String code, String countryCode, String sId, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.username.change", "1.0");
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("sId", sId);
        apiParams.putPostData("code", code);
        // Changing the username needs a logged-in session; the country code goes only into the
        // post body, not the ApiParams constructor.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * 订阅通知
     */

    public void subscribeNotifyInfo(ResultListener<NotifyInfoBean> resultListener) {
        // No session flag is set here, so the ApiParams default applies.
        ApiParams apiParams = new ApiParams("tuya.m.notification.subscribe.all.info", "1.0");
        asyncRequest(apiParams, NotifyInfoBean.class, resultListener);
    }

    @Override
    public void onDestroy() {
        // Only delegates to Business.onDestroy; the models that own this API call it from their
        // own onDestroy.
        super.onDestroy();
    }
}

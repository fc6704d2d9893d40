/*
 * Wraps account endpoints as asynchronous requests: each method builds an ApiParams with an action
 * name, an API version and, where given, a country code, fills the post body, and hands it to the
 * inherited asyncRequest. That call also gets the class the response is parsed into and the
 * caller's listener. The methods share no state, so they can be called in any order, and results
 * arrive only through the listener passed in.
 */
package unnamed;

import com.tuya.sdk.user.bean.TokenBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.login.base.bean.PersonalBean;

public class AccountApi extends Business {

    /**
     * Guest register.
     */
    public void registerGuest(String countryCode, String nickName, String options, ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.guest.register", "1.0", countryCode);
        // Guest registration runs before any login, so the request is marked as not needing a
        // session.
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("nickName", nickName);
        apiParams.putPostData("options", options);
        asyncRequest(apiParams, User.class, resultListener);
    }


    /**
     * Guest Bind UserName.
     */
    public void bindGuestUsername(String countryCode, String userName, String code, String password, String token, boolean ifencrypt, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.guest.bind.username", "1.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", userName);
        apiParams.putPostData("code", code);
        apiParams.putPostData("passwd", password);
        apiParams.putPostData("token", token);
        // The boolean is sent as a number: 1 when the password is encrypted and 0 otherwise.
        apiParams.putPostData("ifencrypt", (ifencrypt ? 1 : 0));
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * get user info
     */
    public void getUserInfo(ResultListener<PersonalBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.info.get", "1.0");
        // Reading the profile needs a logged-in session, unlike the token and registration calls.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, PersonalBean.class, resultListener);
    }

    /**
     * get user token
     */
    public void getUsernameToken(String countryCode, String username, boolean isUid, String server, ResultListener<TokenBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.username.token.get", "2.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("isUid", isUid);
        apiParams.putPostData("server", server);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, TokenBean.class, resultListener);
    }

    public void applyLogout(String immediately, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.apply.logout", "2.0");
        // The flag is posted as the given string, with no conversion.
        apiParams.putPostData("immediately", immediately);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }
}

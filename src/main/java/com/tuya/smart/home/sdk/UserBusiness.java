/*
 * Builds the account's cloud requests. Each one is an ApiParams naming an API and version, with a
 * session requirement and post data, handed to the inherited asyncRequest, which parses the answer
 * into the listener's type. Sign-in calls pass the country code both to ApiParams and as post
 * data, and need no session; sign-out and user info require one.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;

/**
 * Cloud calls of the account: sign-in, sign-out and the account's common links.
 */
public class UserBusiness extends Business {

    public void loginWithEmail(String countryCode, String email, String passwd, ResultListener<User> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.email.password.login", "3.0", countryCode);
        // Sign-in runs before any session exists, so none is required.
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("email", email);
        apiParams.putPostData("passwd", passwd);
        asyncRequest(apiParams, User.class, listener);
    }

    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ResultListener<User> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.mobile.passwd.login", "4.0", countryCode);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        // The phone number is posted under the key mobile.
        apiParams.putPostData("mobile", phone);
        apiParams.putPostData("passwd", passwd);
        asyncRequest(apiParams, User.class, listener);
    }

    public void loginWithPhoneCode(String countryCode, String phone, String code, ResultListener<User> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.mobile.code.login", "1.0", countryCode);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("mobile", phone);
        apiParams.putPostData("code", code);
        asyncRequest(apiParams, User.class, listener);
    }

    /**
     * An account call with plain post data given as key, value pairs.
     */
    public <T> void request(String api, String version, boolean session, Class<T> clazz, ResultListener<T> listener, Object... keyValues) {
        // Unlike the sign-in calls, no country code is given here.
        ApiParams apiParams = new ApiParams(api, version);
        apiParams.setSessionRequire(session);
        // Pairs are read as key at an even index and value at the next odd index. A trailing key
        // without a value is ignored, so ("a", 1, "b") posts only a=1. Keys pass through
        // String.valueOf, so a null key posts as "null".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            apiParams.putPostData(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        asyncRequest(apiParams, clazz, listener);
    }

    public void logout(ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.loginout", "1.0");
        // Sign-out acts on the current session, so one is required.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void queryUserInfo(ResultListener<User> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.info.get", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, User.class, listener);
    }

    public void getCommonConfig(ResultListener<CommonConfigBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.app.common.config", "1.0");
        // No session is needed, so this works before sign-in, as does queryDomain.
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, CommonConfigBean.class, listener);
    }

    public void queryDomain(String bizCode, String key, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.app.domain.query", "1.0");
        apiParams.setSessionRequire(false);
        apiParams.putPostData("bizCode", bizCode);
        apiParams.putPostData("key", key);
        // The answer is parsed as a plain string.
        asyncRequest(apiParams, String.class, listener);
    }
}

package com.tuya.smart.home.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The account: signs in through the cloud, keeps the signed-in user (in memory and in the
 * preferences, so it survives a restart) and signs out.
 */
public class TuyaUserManager {

    private static final String PREF_USER = "tuya_sdk_user";

    private final UserBusiness business = new UserBusiness();
    private final Map<String, String> domains = new HashMap<>();
    private User user;

    public synchronized User getUser() {
        if (user == null) {
            String saved = PreferencesUtil.getString(PREF_USER);
            if (!TextUtils.isEmpty(saved)) {
                user = JSON.parseObject(saved, User.class);
            }
        }
        return user;
    }

    /**
     * Signed in: a user with a session id is kept.
     */
    public boolean isLogin() {
        User current = getUser();
        return current != null && !TextUtils.isEmpty(current.getSid());
    }

    public synchronized void saveUser(User user) {
        this.user = user;
        PreferencesUtil.set(PREF_USER, user == null ? "" : JSON.toJSONString(user));
    }

    /**
     * Takes a user signed in by the app's own login calls as the SDK's current user.
     */
    public void loginSuccess(User user) {
        saveUser(user);
        TuyaHomeSdk.startDeviceChannel();
    }

    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
        business.loginWithEmail(countryCode, email, passwd, loginListener(callback));
    }

    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
        business.loginWithPhonePassword(countryCode, phone, passwd, loginListener(callback));
    }

    public void loginWithPhone(String countryCode, String phone, String code, ILoginCallback callback) {
        business.loginWithPhoneCode(countryCode, phone, code, loginListener(callback));
    }

    private Business.ResultListener<User> loginListener(final ILoginCallback callback) {
        return new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                loginSuccess(bizResult);
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        };
    }

    /**
     * Ends the session at the cloud; the local user and the SDK's cache are dropped either way,
     * as a failed sign-out must not leave the account usable on this phone.
     */
    public void logout(final ILogoutCallback callback) {
        business.logout(new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                clearLocal();
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                clearLocal();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private void clearLocal() {
        saveUser(null);
        TuyaHomeSdk.stopDeviceChannel();
        TuyaHomeSdk.getDataInstance().onDestroy();
    }

    public void getCommonServices(final ICommonConfigCallback callback) {
        business.getCommonConfig(new Business.ResultListener<CommonConfigBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommonConfigBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommonConfigBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Looks up the address a business code and key name; answers are kept for
     * {@link #queryDomainByBizCodeAndKeyFromCache}.
     */
    public void queryDomainByBizCodeAndKey(final String bizCode, final String key, final IQurryDomainCallback callback) {
        business.queryDomain(bizCode, key, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                synchronized (domains) {
                    domains.put(bizCode + "/" + key, bizResult);
                }
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    public String queryDomainByBizCodeAndKeyFromCache(String bizCode, String key) {
        synchronized (domains) {
            return domains.get(bizCode + "/" + key);
        }
    }
}

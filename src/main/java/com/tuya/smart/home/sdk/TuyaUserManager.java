/*
 * Keeps the signed-in account for the rest of the SDK and sends account requests to the cloud
 * through UserBusiness. Every successful sign-in, registration or region switch goes through
 * loginSuccess. That stores the user in memory and in preferences as JSON, then starts the device
 * channel. Sign-out clears both and stops the channel. Calls that change the account on the server
 * update the stored user only after the server accepts them, and domain lookups are cached in
 * memory by business code and key.
 */
package com.tuya.smart.home.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.IGetRegionCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

import java.io.File;

import java.util.HashMap;
import java.util.Map;

/**
 * The account: signs in through the cloud, keeps the signed-in user (in memory and in the
 * preferences, so it survives a restart) and signs out.
 */
public class TuyaUserManager {

    /**
     * Preference key under which the user is kept as JSON. An empty string under it means no user
     * is kept.
     */
    private static final String PREF_USER = "tuya_sdk_user";

    private final UserBusiness business = new UserBusiness();
    /**
     * Guarded by synchronizing on the map itself, not on the manager.
     */
    private final Map<String, String> domains = new HashMap<>();
    /**
     * An in-memory copy, filled lazily from preferences. getUser and saveUser synchronize on this
     * manager to read and write it.
     */
    private User user;

    /**
     * Preferences are read only while no user is held in memory; after that the memory copy
     * answers. A change must therefore go through saveUser to reach both places.
     */
    public synchronized User getUser() {
        if (user == null) {
            String saved = PreferencesUtil.getString(PREF_USER);
            // saveUser(null) writes an empty string, and this check turns it back into no user
            // instead of parsing it.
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
        // A stored user without a session id counts as signed out, for example one saved with an
        // empty sid.
        return current != null && !TextUtils.isEmpty(current.getSid());
    }

    public synchronized void saveUser(User user) {
        this.user = user;
        // The whole user is written each time. A field changed on the object that getUser returned
        // is lost on restart unless saveUser is called again.
        PreferencesUtil.set(PREF_USER, user == null ? "" : JSON.toJSONString(user));
    }

    /**
     * Takes a user signed in by the app's own login calls as the SDK's current user.
     */
    public void loginSuccess(User user) {
        // The user is stored before the channel is started.
        saveUser(user);
        TuyaHomeSdk.startDeviceChannel();
    }

    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
        business.loginWithEmail(countryCode, email, passwd, loginListener(callback));
    }

    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
        business.loginWithPhonePassword(countryCode, phone, passwd, loginListener(callback));
    }

    /**
     * Signs in with a verification code in place of a password; the result goes through the same
     * listener as the password sign-ins.
     */
    public void loginWithPhone(String countryCode, String phone, String code, ILoginCallback callback) {
        business.loginWithPhoneCode(countryCode, phone, code, loginListener(callback));
    }

    /**
     * Shared by the email, phone, third-party and region-switch sign-ins, so all of them store the
     * user the same way.
     */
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
                // Stored before the app's callback runs, so the callback already sees the new user
                // from getUser and isLogin.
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

    /**
     * Forgets the user first, then stops the device channel, then calls onDestroy on the SDK's
     * data instance.
     */
    private void clearLocal() {
        saveUser(null);
        TuyaHomeSdk.stopDeviceChannel();
        TuyaHomeSdk.getDataInstance().onDestroy();
    }

    public void getCommonServices(final ICommonConfigCallback callback) {
        // Passes the config through unchanged; nothing here is cached or stored.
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
                    // Cached only on success, under the two values joined with "/": bizCode "x"
                    // and key "y" give "x/y". A later answer for the same pair replaces the
                    // earlier one.
                    domains.put(bizCode + "/" + key, bizResult);
                }
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * Returns null when the pair has not been looked up successfully in this process, since the
     * cache lives only in memory.
     */
    public String queryDomainByBizCodeAndKeyFromCache(String bizCode, String key) {
        synchronized (domains) {
            return domains.get(bizCode + "/" + key);
        }
    }

    /** Hands a call's outcome to a callback with onSuccess() / onError(code, error). */
    private interface Done {
        void success();

        void error(String code, String msg);
    }

    /**
     * Builds a listener for any result type. It ignores the result value and reports only success,
     * or the cloud's error code and message.
     */
    private static <T> Business.ResultListener<T> done(final Done done) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                done.error(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                done.success();
            }
        };
    }

    /**
     * Adapts an IResultCallback to a Done and tolerates a null callback.
     */
    private static Business.ResultListener<Boolean> result(final IResultCallback callback) {
        return done(new Done() {
            public void success() {
                if (callback != null) callback.onSuccess();
            }

            public void error(String code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        });
    }

    /**
     * Signs in with another service's account (type "wx", "fb", "qq", ...).
     */
    public void thirdLogin(String countryCode, String accessToken, String type, String extraInfo, ILoginCallback callback) {
        // After the API name, version and flag come the request's parameters as alternating name
        // and value. The flag is false here and on the other sign-in, register, code and reset
        // calls, and true on calls that act on the signed-in account.
        business.request("tuya.m.user.third.login", "1.0", false, User.class, loginListener(callback),
                "countryCode", countryCode, "accessToken", accessToken, "type", type, "extraInfo", extraInfo);
    }

    public void switchUserRegion(String region, ILoginCallback callback) {
        // Goes through loginListener, so the user returned for the new region replaces the stored
        // one and startDeviceChannel runs again.
        business.request("tuya.m.user.region.switch", "1.0", true, User.class, loginListener(callback), "regionCode", region);
    }

    public void registerWithUserName(String userName, String region, String countryCode, String code, String passwd, final IRegisterCallback callback) {
        // A successful registration signs the new user in through loginSuccess, the same way a
        // login does.
        business.request("tuya.m.user.username.register", "1.0", false, User.class, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User user, String apiName) {
                loginSuccess(user);
                if (callback != null) callback.onSuccess(user);
            }
        }, "countryCode", countryCode, "regionCode", region, "username", userName, "code", code, "passwd", passwd);
    }

    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback callback) {
        // type is sent unchanged. Only success or error is reported; the Boolean answer itself is
        // not looked at.
        business.request("tuya.m.user.username.code.send", "1.0", false, Boolean.class, result(callback),
                "username", userName, "regionCode", region, "countryCode", countryCode, "type", type);
    }

    public void checkCodeWithUserName(String userName, String region, String code, String countryCode, int type, IResultCallback callback) {
        // A passing check changes nothing locally; only the callback is told.
        business.request("tuya.m.user.username.code.check", "1.0", false, Boolean.class, result(callback),
                "username", userName, "regionCode", region, "code", code, "countryCode", countryCode, "type", type);
    }

    public void sendBindVerifyCode(String phone, String countryCode, IResultCallback callback) {
        // Sends the code request for the signed-in account; bindMobile then takes that code.
        business.request("tuya.m.user.mobile.bind.code.send", "1.0", true, Boolean.class, result(callback),
                "mobile", phone, "countryCode", countryCode);
    }

    /**
     * Binds a phone number to the account; the kept user gets it once the cloud accepts.
     */
    public void bindMobile(final String countryCode, final String phone, String code, final IResultCallback callback) {
        business.request("tuya.m.user.mobile.bind", "1.0", true, Boolean.class, done(new Done() {
            public void success() {
                // The stored user gets the number only after the cloud accepts. With no stored
                // user, the call still reports success and nothing local changes.
                User current = getUser();
                if (current != null) {
                    current.setMobile(phone);
                    saveUser(current);
                }
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "countryCode", countryCode, "mobile", phone, "code", code);
    }

    public void resetPhonePassword(String countryCode, String phone, String code, String newPasswd, final IResetPasswordCallback callback) {
        // A successful reset leaves the stored user, if any, as it was.
        business.request("tuya.m.user.mobile.passwd.reset", "1.0", false, Boolean.class, done(new Done() {
            public void success() {
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "countryCode", countryCode, "mobile", phone, "code", code, "passwd", newPasswd);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPasswd, final IResetPasswordCallback callback) {
        business.request("tuya.m.user.email.passwd.reset", "1.0", false, Boolean.class, done(new Done() {
            public void success() {
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "countryCode", countryCode, "email", email, "code", code, "passwd", newPasswd);
    }

    /** Checks that an e-mail can be bound to the signed-in account (no other account has it). */
    public void checkEmailPassword(String email, final ICheckAccountCallback callback) {
        // Only success or error is reported to the callback; the Boolean result is not passed on.
        business.request("tuya.m.user.email.check", "1.0", true, Boolean.class, done(new Done() {
            public void success() {
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "email", email);
    }

    public void reRickName(final String nickName, final IReNickNameCallback callback) {
        business.request("tuya.m.user.nick.name.update", "1.0", true, Boolean.class, done(new Done() {
            public void success() {
                // Uses the same pattern as bindMobile: the kept user is changed and saved only
                // after the cloud accepts the new name.
                User current = getUser();
                if (current != null) {
                    current.setNickName(nickName);
                    saveUser(current);
                }
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "nickName", nickName);
    }

    public void updateTimeZone(final String timezoneId, final IResultCallback callback) {
        business.request("tuya.m.user.timezone.update", "1.0", true, Boolean.class, done(new Done() {
            public void success() {
                // The zone id is stored exactly as given and is not checked against known zones.
                User current = getUser();
                if (current != null) {
                    current.setTimezoneId(timezoneId);
                    saveUser(current);
                }
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "timezoneId", timezoneId);
    }

    public void setTempUnit(final TempUnitEnum unit, final IResultCallback callback) {
        // unit must not be null, because getType() is called while the request arguments are
        // built, before anything is sent. The same type value is sent and stored on the user.
        business.request("tuya.m.user.temp.unit.update", "1.0", true, Boolean.class, done(new Done() {
            public void success() {
                User current = getUser();
                if (current != null) {
                    current.setTempUnit(unit.getType());
                    saveUser(current);
                }
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "tempUnit", unit.getType());
    }

    /**
     * Reads the account from the cloud again and keeps it, with the session it already has.
     */
    public void updateUserInfo(final IResultCallback callback) {
        business.queryUserInfo(new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User fresh, String apiName) {
                // Example: the answer has an empty sid and the stored user has sid "s1", so the
                // answer is saved with "s1" and isLogin stays true. A null answer keeps the old
                // user and still reports success.
                User current = getUser();
                if (fresh != null) {
                    if (current != null && TextUtils.isEmpty(fresh.getSid())) {
                        fresh.setSid(current.getSid());
                    }
                    saveUser(fresh);
                }
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * Sends the picture as base64 text.
     */
    public void uploadUserAvatar(File file, final IBooleanCallback callback) {
        String data;
        try {
            // Reads the whole file into memory. NO_WRAP keeps the base64 text free of line breaks.
            data = android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(file.toPath()), android.util.Base64.NO_WRAP);
        } catch (java.io.IOException e) {
            // On a read error the callback gets "FILE_ERROR" with the exception's message, and no
            // request is sent.
            if (callback != null) callback.onError("FILE_ERROR", e.getMessage());
            return;
        }
        business.request("tuya.m.user.avatar.upload", "1.0", true, Boolean.class, done(new Done() {
            public void success() {
                if (callback != null) callback.onSuccess();
            }

            public void error(String c, String msg) {
                if (callback != null) callback.onError(c, msg);
            }
        }), "avatar", data);
    }

    public void getRegionListWithCountryCode(String countryCode, final IGetRegionCallback callback) {
        // The parsed Region is handed to the callback as it is, null included, and nothing is
        // stored.
        business.request("tuya.m.user.region.list", "1.0", false, Region.class, new Business.ResultListener<Region>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Region bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Region region, String apiName) {
                if (callback != null) callback.onSuccess(region);
            }
        }, "countryCode", countryCode);
    }
}

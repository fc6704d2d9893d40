/*
 * Holds process-wide SDK state in static fields and forwards the rest to TuyaSmartSdk and
 * TuyaHomeSdk. init is meant to run first, but getApplication falls back to TuyaSmartSdk's
 * application when init has not run here.
 */
package com.tuya.smart.sdk;

import android.app.Application;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import de.greenrobot.event.EventBus;

/**
 * The SDK's process-wide state: the application it runs in, the event bus and the phone's last
 * known position (kept as text, empty until a location is set).
 */
public class TuyaBaseSdk {

    /** Country calling code of accounts served by the domestic cloud. */
    private static final String DOMESTIC_PHONE_CODE = "86";

    /**
     * Set only by init, and null until then.
     */
    private static Application application;
    private static String latitude = "";
    private static String longitude = "";

    public static void init(Application app) {
        application = app;
        TuyaSmartSdk.init(app);
    }

    public static Application getApplication() {
        if (application == null) {
            return TuyaSmartSdk.getApplication();
        }
        return application;
    }

    public static EventBus getEventBus() {
        return TuyaSmartSdk.getEventBus();
    }

    /**
     * An account is foreign when the signed-in user was registered with a calling code other than
     * the domestic one; with nobody signed in it is not.
     */
    public static boolean isForeignAccount() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // No user, or a user with no phone code, counts as domestic. For example, code "1" gives
        // true and "86" gives false.
        if (user == null || TextUtils.isEmpty(user.getPhoneCode())) {
            return false;
        }
        return !DOMESTIC_PHONE_CODE.equals(user.getPhoneCode());
    }

    public static void setLatAndLong(String lat, String lon) {
        // Null becomes the empty string, so the getters never return null.
        latitude = lat == null ? "" : lat;
        longitude = lon == null ? "" : lon;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }
}

package com.tuya.loguploader.init;

import android.content.Context;

/**
 * Stands in for the log-uploader SDK's entry point (not served): it only keeps which user the
 * logs belong to, from sign-in until sign-out; nothing is uploaded.
 */
public class DotDog {
    private static volatile String userInfo;
    private static volatile String uid;

    public static void login(Context context, String userJson, String userId) {
        userInfo = userJson;
        uid = userId;
    }

    public static void logout(Context context) {
        userInfo = null;
        uid = null;
    }

    public static String getUid() {
        return uid;
    }
}

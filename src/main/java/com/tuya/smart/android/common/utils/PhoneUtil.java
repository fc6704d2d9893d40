package com.tuya.smart.android.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Identifiers of this phone.
 */
public class PhoneUtil {

    private static volatile String deviceId;

    /** A stable id of this install: the Android id, else a random id kept in the app's settings. */
    public static String getDeviceID(Context context) {
        if (deviceId != null) return deviceId;
        synchronized (PhoneUtil.class) {
            if (deviceId != null) return deviceId;
            SharedPreferences sp = context.getSharedPreferences("phone_util", Context.MODE_PRIVATE);
            String id = sp.getString("device_id", null);
            if (TextUtils.isEmpty(id)) {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(id)) id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", id).apply();
            }
            deviceId = id;
            return id;
        }
    }

    /** The IMEI, or "" when the phone does not give it (no permission, no radio). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The IMSI, or "" when the phone does not give it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }
}

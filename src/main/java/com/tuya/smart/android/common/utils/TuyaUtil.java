package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Language, country and version helpers.
 */
public class TuyaUtil {

    /** The language of the app's locale, e.g. "en", "zh". */
    public static String getLang(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null) locale = Locale.getDefault();
        return locale.getLanguage();
    }

    public static boolean isZh(Context context) {
        return "zh".equals(getLang(context));
    }

    /** The country of the app's locale, or the default when it names none. */
    public static String getCountryCode(Context context, String defaultCode) {
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale == null ? null : locale.getCountry();
        return TextUtils.isEmpty(country) ? defaultCode : country.toLowerCase(Locale.US);
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /**
     * Compares dotted versions number by number ("1.10" is after "1.9"); a missing part counts
     * as 0. Returns a negative number, 0 or a positive number.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    private static long number(String part) {
        try {
            return Long.parseLong(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float version(String version) {
        if (TextUtils.isEmpty(version)) return 0f;
        try {
            return Float.parseFloat(version.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Whether the gateway protocol version is at least min. */
    public static boolean checkHgwVersion(String version, float min) {
        return version(version) >= min;
    }

    /** Whether the device protocol version is at least min. */
    public static boolean checkPvVersion(String pv, float min) {
        return version(pv) >= min;
    }

    /** Whether the gateway protocol version is newer than the last one the app knows. */
    public static boolean checkHgwLastVersion(String version, float last) {
        return version(version) > last;
    }

    /** Whether the device protocol version is newer than the last one the app knows. */
    public static boolean checkPvLastVersion(String pv, float last) {
        return version(pv) > last;
    }
}

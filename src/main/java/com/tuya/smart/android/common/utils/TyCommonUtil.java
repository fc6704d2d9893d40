/*
 * Static helpers for screens. The language and country lookups pass straight through to TuyaUtil.
 * dip2px scales by the display density, and goToMarket launches a market URI built from the app's
 * own package name.
 */
package com.tuya.smart.android.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Common UI-side helpers: language, country, dp to px, the app store page.
 */
public class TyCommonUtil {

    public static String getLang(Context context) {
        return TuyaUtil.getLang(context);
    }

    public static boolean isZh(Context context) {
        return TuyaUtil.isZh(context);
    }

    public static String getCountryCode(Context context, String defaultCode) {
        return TuyaUtil.getCountryCode(context, defaultCode);
    }

    /**
     * The 0.5 rounds the product before the cast truncates: 10 dp at density 2.625 is 26.25, then
     * 26.75, giving 26.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the app's page in a market app; false when none can open it. */
    public static boolean goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The context may not be an Activity, and starting an activity from another kind of
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

/*
 * Each getter reads one extra from the activity's launch intent and falls back to that extra's
 * default when it is absent. Only isDevSupport reads the app-wide preferences instead. Nothing is
 * cached, so every call reads the intent again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.base.utils.PreferencesUtil;

import java.io.File;

/**
 * Reads the RN panel page's extras (as PanelLauncher.openRnPanel puts them).
 */
public final class ActivityExtras {

    /**
     * A null activity, or one without an intent, yields an empty Intent, so the getters return
     * their defaults (null, -1, false) instead of throwing.
     */
    private static Intent intent(Activity activity) {
        return activity == null || activity.getIntent() == null ? new Intent() : activity.getIntent();
    }

    public static String getDevId(Activity activity) {
        return intent(activity).getStringExtra("devId");
    }

    /** -1 when the page is not a group panel. */
    public static long getGroupId(Activity activity) {
        return intent(activity).getLongExtra("extra_group_id", -1L);
    }

    public static boolean isEnabled(Activity activity) {
        return intent(activity).getBooleanExtra("enabled", false);
    }

    public static String getUiId(Activity activity) {
        return intent(activity).getStringExtra("uiid");
    }

    /**
     * Returns the same value as getUiId.
     */
    public static String e(Activity activity) {
        return getUiId(activity);
    }

    public static String getUiVersion(Activity activity) {
        return intent(activity).getStringExtra("uiVERSION");
    }

    /** The panel's folder name ({uiId}_{uiVersion}_{rnVersion}), naming its bundle. */
    public static String getVersion(Activity activity) {
        // Only the last path segment is kept: a uiPath of "/panels/abc_1.0_2.0" gives
        // "abc_1.0_2.0". With no uiPath the result is null.
        String uiPath = intent(activity).getStringExtra("uiPath");
        return uiPath == null ? null : new File(uiPath).getName();
    }

    /** The RN debug switch. */
    public static boolean isDevSupport(Activity activity) {
        // The activity plays no part here, so every page gets the same answer.
        return PreferencesUtil.getBoolean("tyrct_is_rn_debug", false);
    }

    /** A camera panel needs the camera's React package. */
    public static boolean isExtraPackage(Activity activity) {
        return intent(activity).getBooleanExtra("needCamera", false);
    }

    /** Split-bundle mode. */
    public static boolean isModeEnabled(Activity activity) {
        return intent(activity).getBooleanExtra("is_split", false);
    }
}

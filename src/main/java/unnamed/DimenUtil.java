/*
 * The three dp-to-pixel methods all forward to DensityUtils.dpToPx, and the int variant only
 * widens its argument. The Wi-Fi method stores a password in PreferenceStore.
 */
package unnamed;

import android.content.Context;

/** Density-independent pixels to pixels (through DensityUtils); the Wi-Fi a device was paired with. */
public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, int dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    /** Keeps the Wi-Fi password a device was paired with, under its network name, for the next pairing. */
    public static void saveWifiInfo(Context context, String ssid, String password) {
        // A null or empty network name stores nothing. Otherwise the key is the fixed prefix
        // followed by the name, so each network keeps one password and a later save for it
        // overwrites the earlier one.
        if (!android.text.TextUtils.isEmpty(ssid)) {
            PreferenceStore.putString("TY_WIFI_PASSWD" + ssid, password);
        }
    }
}

/*
 * Builds a string of maker, model and Android id, joined by "/", that identifies the phone the app
 * runs on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Identifies the phone the app is installed on (maker, model and Android id), so a first start on
 * a new phone is reported once.
 */
public final class AppInfoProvider {

    private AppInfoProvider() {
    }

    public static String getDeviceInfo(Context context) {
        // Settings.Secure.getString returns null when no id is stored, and concatenation then
        // prints "null" in the last position.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + androidId;
    }
}

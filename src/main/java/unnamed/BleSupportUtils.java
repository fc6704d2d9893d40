/*
 * Gives true only for a non-null context whose package manager reports the Bluetooth LE system
 * feature, so a null context answers false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the phone has Bluetooth LE.
 */
public final class BleSupportUtils {
    public static boolean isBleSupported(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}

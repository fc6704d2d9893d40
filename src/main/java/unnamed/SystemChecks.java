/*
 * A single static test built from string checks on android.os.Build properties, read afresh on
 * every call.
 */
package unnamed;

import android.os.Build;

/**
 * Checks on the system the app runs on.
 */
public class SystemChecks {

    /**
     * True on an emulator, told by the build's fingerprint, model, hardware and product names.
     */
    public static boolean isEmulated() {
        // Any one check is enough to return true. Only the brand-and-device test needs both parts,
        // so a device with just a generic brand is not counted. A real device that reports any one
        // of these values is also counted as an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}

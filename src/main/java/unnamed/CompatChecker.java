/*
 * Compares the running SDK level with LOLLIPOP (API 21), a result that stays fixed for the whole
 * process.
 */
package unnamed;

import android.os.Build;

/** Whether this phone can run the editors that need a newer system (Android 5 and up). */
public final class CompatChecker {
    private CompatChecker() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

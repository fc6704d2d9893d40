/*
 * One static call that writes an ARGB colour int straight to the activity window's status bar.
 */
package unnamed;

import android.app.Activity;

/**
 * Colours the status bar of a screen.
 */
public final class SystemBarHelper {

    private SystemBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}

/*
 * Maps a root view to a window prefix by reading the type in its window layout params.
 */
package com.tuya.android.tracker.core;

import android.view.View;
import android.view.WindowManager;

/**
 * Tells the kind of window a view tree belongs to, as the first part of its xpath.
 */
public class WindowUtils {

    private WindowUtils() {
    }

    /**
     * "/MainWindow" for an activity's window, "/DialogWindow" for a dialog, "/PopupWindow" for
     * other windows.
     */
    public static String getWindowPrefix(View rootView) {
        if (rootView == null) {
            return "/MainWindow";
        }
        // A view whose params are not WindowManager.LayoutParams falls back to the main window,
        // just as a null root does.
        if (rootView.getLayoutParams() instanceof WindowManager.LayoutParams) {
            int type = ((WindowManager.LayoutParams) rootView.getLayoutParams()).type;
            // The base application type lies inside the application range, so it must be tested
            // before the range check, or activities would read as dialogs.
            if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                return "/MainWindow";
            }
            if (type >= WindowManager.LayoutParams.FIRST_APPLICATION_WINDOW
                    && type <= WindowManager.LayoutParams.LAST_APPLICATION_WINDOW) {
                return "/DialogWindow";
            }
            // Sub-windows and system windows fall outside the application range and land here.
            return "/PopupWindow";
        }
        return "/MainWindow";
    }
}

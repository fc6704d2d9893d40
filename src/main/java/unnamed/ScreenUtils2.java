/*
 * Reads an activity's full display size and navigation-bar facts. The bar queries look up the
 * platform's own resources by name at runtime and fall back when a device lacks them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

/**
 * Screen size and navigation bar of an activity's display.
 */
public class ScreenUtils2 {

    /**
     * The whole screen in pixels: {width, height}.
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the whole display, system bars included, unlike the resource
        // metrics the other screen helpers read.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the platform has no such resource; then the absence of a
        // permanent menu key is taken to mean a navigation bar is present.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        }
        return !ViewConfiguration.get(activity).hasPermanentMenuKey();
    }

    public static int getNavBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Gives the configured bar height in pixels even when no bar is shown, or 0 if the
        // resource is missing, so pair it with hasNavigationBar.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

package unnamed;

import android.content.Context;

/**
 * Screen measures of the system bars.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** Height of the status bar in pixels, 0 when the system does not tell it. */
    public static void setWindowBackground(android.app.Activity activity, int color) {
        activity.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The app's version name, or "" when the package is not found. */
    public static String getAppVersion(android.content.Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The time (milliseconds) in the pattern, in the phone's time zone. */
    public static String formatTime(long millis, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }
}

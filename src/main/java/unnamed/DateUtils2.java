/*
 * Unrelated static helpers with no state: zone and time texts in the phone's locale, a surrogate
 * check for names, an account pattern check, status bar and window colouring, status bar height,
 * app version and repeat-day texts. Those taking a Context read the phone's settings or resources
 * on each call.
 */
package unnamed;

import android.content.Context;

/**
 * Screen measures of the system bars.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** Height of the status bar in pixels, 0 when the system does not tell it. */
    /** Whether the phone shows the time in the 12-hour format. */
    /**
     * Flags a name the cloud does not take: one holding emoji or other characters outside the
     * basic plane (surrogate pairs). True means the name is rejected.
     */
    /** The phone's time zone id (e.g. "Europe/Berlin"), sent with a device bind. */
    public static String getTimeZone() {
        return java.util.TimeZone.getDefault().getID();
    }

    /**
     * Returns true at the first surrogate char, so "Hi" gives false and a name with an emoji gives
     * true. An empty name gives false, and a null name throws.
     */
    public static boolean isValidName(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (Character.isSurrogate(name.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean is12HourFormat(Context context) {
        return !android.text.format.DateFormat.is24HourFormat(context);
    }

    /** Two digits, e.g. 7 -> "07". */
    public static String formatTwoDigits(String value) {
        // Only a one-character string gets a leading zero: "7" gives "07", while "12", "" and null
        // come back unchanged.
        return value != null && value.length() == 1 ? "0" + value : value;
    }

    public static String formatTwoDigits(int value) {
        return String.format(java.util.Locale.US, "%02d", value);
    }

    /** Colours the status bar; its icons are drawn dark when darkIcons, and the page lies under it when fullScreen. */
    public static void setStatusBarColor(android.app.Activity activity, int color, boolean fullScreen, boolean darkIcons) {
        SystemBarHelper.setStatusBarColor(activity, color);
        android.view.View decor = activity.getWindow().getDecorView();
        // Starting from the current flags keeps bits set elsewhere, and the light-status-bar bit
        // is set or cleared on each call.
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // The full-screen layout bits are only ever added, so passing false leaves an earlier
        // full-screen layout in place.
        if (fullScreen) {
            flags |= android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setWindowBackground(android.app.Activity activity, int color) {
        activity.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension.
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

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /** The repeat days ("0111110", Sunday first) as the phone's short weekday names. */
    public static String getLoopDaysText(Context context, String loops) {
        String[] names = new java.text.DateFormatSymbols(java.util.Locale.getDefault()).getShortWeekdays();
        StringBuilder text = new StringBuilder();
        // Only the first seven characters count, and a null or shorter string yields fewer days or
        // none.
        for (int i = 0; loops != null && i < loops.length() && i < 7; i++) {
            if (loops.charAt(i) == '1') {
                if (text.length() > 0) {
                    text.append(' ');
                }
                // The weekday array starts at Calendar.SUNDAY (1), so character i maps to index 1
                // + i: "0100010" gives the Monday and Friday names joined by a space.
                text.append(names[java.util.Calendar.SUNDAY + i]);
            }
        }
        return text.toString();
    }

    /** Whether dates are written with the month-day pattern of the app's language (Chinese). */
    public static boolean useMonthDayFormat() {
        return "zh".equals(java.util.Locale.getDefault().getLanguage());
    }

    /** True when the account is neither an e-mail address nor a phone number. */
    public static boolean isInvalidAccount(String account) {
        // Returns true only when the account matches neither the platform e-mail pattern nor an
        // optional plus and 5 to 20 digits. "+12345" gives false, "12-34" gives true, and null
        // throws.
        return !android.util.Patterns.EMAIL_ADDRESS.matcher(account).matches()
                && !account.matches("\\+?[0-9]{5,20}");
    }

    /** True when the app runs with its China settings (see ShareHelper.isChinaRegion). */
    public static boolean isChinaRegion(Context context) {
        return ShareHelper.isChinaRegion();
    }
}

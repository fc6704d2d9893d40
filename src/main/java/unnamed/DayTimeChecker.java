/*
 * Reports whether the current local hour falls in 08:00 to 19:59. In 12-hour mode the AM check
 * covers hours 8 to 11, and the PM check covers hours 0 to 7, where PM hour 0 is noon.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

public final class DayTimeChecker {

    public static boolean isDaytime(Context context) {
        Calendar calendar = Calendar.getInstance();
        if (DateTimeUtils.is24HourFormat(context)) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            return hour >= 8 && hour < 20;
        } else {
            int amOrPm = calendar.get(Calendar.AM_PM);
            int hour = calendar.get(Calendar.HOUR);
            if (amOrPm == 0) {
                return hour >= 8 && hour < 12;
            } else {
                return hour >= 0 && hour < 8;
            }
        }
    }
}

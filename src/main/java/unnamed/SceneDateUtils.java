/*
 * Formats epoch-millisecond timestamps as text and turns a calendar date into a weekday number.
 * SceneLogConverter2 uses all three helpers to build the display fields of one log entry.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SceneDateUtils {
    /**
     * A new formatter is built on each call, so it uses the default locale and time zone. The long
     * is boxed and formatted as milliseconds since the epoch.
     */
    public static String formatTime(long date, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    // Day of week from a calendar date: 1 is Monday through 7 is Sunday
    public static int getWeekDay(int year, int month, int day) {
        // The formula below counts January and February as months 13 and 14 of the previous year,
        // so month 2 of year Y becomes month 14 of year Y-1.
        if (month == 1 || month == 2) {
            month += 12;
            year--;
        }
        int week = (day + 2 * month + 3 * (month + 1) / 5 + year + year / 4 - year / 100 + year / 400) % 7;
        switch (week) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            // Reached only if the sum is negative, because the remainder is then below zero.
            default:
                return 1;
        }
    }

    public static String formatTimeOfDay(Context context, long date) {
        // Reads the device's 12/24-hour setting. Only the value "12" gives the AM/PM form, such as
        // "PM 3:05"; null or any other value gives "15:05".
        String timeFormat = Settings.System.getString(
                context.getContentResolver(), Settings.System.TIME_12_24);

        SimpleDateFormat sdf;
        if ("12".equals(timeFormat)) {
            sdf = new SimpleDateFormat("aa h:mm");
        } else {
            sdf = new SimpleDateFormat("HH:mm");
        }
        return sdf.format(new Date(date));
    }
}

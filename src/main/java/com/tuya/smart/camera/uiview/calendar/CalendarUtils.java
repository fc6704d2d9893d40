package com.tuya.smart.camera.uiview.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Days of the playback calendar, written "yyyyMMdd" (as the SD card's record days are keyed).
 */
public class CalendarUtils {

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /** {year, month, day} of a "yyyyMMdd" day. */
    public static int[] getCurrentDateArray(String day) {
        return new int[]{Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)),
                Integer.parseInt(day.substring(6, 8))};
    }

    /** Today in the zone, "yyyyMMdd". */
    public static String getCurrentDayString(TimeZone timeZone) {
        SimpleDateFormat format = format("yyyyMMdd");
        format.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return format.format(new Date());
    }

    /** A "yyyyMMdd" day as shown to the user ("yyyy-MM-dd"). */
    public static String parseDay(Object day) {
        try {
            return format("yyyy-MM-dd").format(format("yyyyMMdd").parse(String.valueOf(day)));
        } catch (ParseException e) {
            return String.valueOf(day);
        }
    }

    public static String preDay(Object day) {
        return addDays(String.valueOf(day), -1);
    }

    public static String nextDay(Object day) {
        return addDays(String.valueOf(day), 1);
    }

    private static String addDays(String day, int days) {
        int[] date = getCurrentDateArray(day);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2]);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyyMMdd").format(calendar.getTime());
    }
}

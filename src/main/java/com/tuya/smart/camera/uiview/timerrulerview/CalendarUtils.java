package com.tuya.smart.camera.uiview.timerrulerview;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Day bounds for the camera timelines: the start of a time's day and the start of the next day,
 * in milliseconds, in a given time zone (the phone's when none is given).
 */
public class CalendarUtils {

    public static long getTodayEnd(long time) {
        return getTodayEnd(time, TimeZone.getDefault());
    }

    public static long getCurrentTimeMillSeconds(TimeZone timeZone) {
        return Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone).getTimeInMillis();
    }

    public static long getTodayStart(long time, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTodayEnd(long time, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        calendar.setTimeInMillis(getTodayStart(time, timeZone));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}

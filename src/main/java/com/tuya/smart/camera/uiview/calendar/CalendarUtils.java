package com.tuya.smart.camera.uiview.calendar;

import java.util.TimeZone;

public class CalendarUtils {

    public static int[] getCurrentDateArray(String p0) {
        throw new UnsupportedOperationException("CalendarUtils.getCurrentDateArray");
    }

    public static String getCurrentDayString(TimeZone p0) {
        throw new UnsupportedOperationException("CalendarUtils.getCurrentDayString");
    }

    public static Object parseDay(Object p0) {
        throw new UnsupportedOperationException("CalendarUtils.parseDay");
    }

    public static String preDay(Object p0) {
        throw new UnsupportedOperationException("CalendarUtils.preDay");
    }

    public static String nextDay(Object p0) {
        throw new UnsupportedOperationException("CalendarUtils.nextDay");
    }
}

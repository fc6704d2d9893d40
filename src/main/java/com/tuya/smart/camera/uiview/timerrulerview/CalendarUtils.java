package com.tuya.smart.camera.uiview.timerrulerview;

import java.util.TimeZone;

public class CalendarUtils {

    public static int getTodayEnd(long p0) {
        throw new UnsupportedOperationException("CalendarUtils.getTodayEnd");
    }

    public static long getCurrentTimeMillSeconds(TimeZone p0) {
        throw new UnsupportedOperationException("CalendarUtils.getCurrentTimeMillSeconds");
    }

    public static long getTodayStart(long p0, TimeZone p1) {
        throw new UnsupportedOperationException("CalendarUtils.getTodayStart");
    }

    public static int getTodayEnd(long p0, TimeZone p1) {
        throw new UnsupportedOperationException("CalendarUtils.getTodayEnd");
    }
}

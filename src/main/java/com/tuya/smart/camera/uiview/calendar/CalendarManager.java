package com.tuya.smart.camera.uiview.calendar;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CalendarManager {

    public CalendarManager(Context p0) {
    }
    private boolean query;
    private TimeZone timeZone;
    private int selectedYear;
    private boolean selectedMonth;
    private String chooseDayString2;
    private String chooseDayString;
    private String todayString2;
    private String todayString;
    private int curYear;
    private int curMonth;
    private int curDay;

    public void setCurrentSelectedDay(int p0, int p1, int p2) {
        throw new UnsupportedOperationException("CalendarManager.setCurrentSelectedDay");
    }

    public void setQuery(boolean p0) {
        this.query = p0;
    }

    public void setTimeZone(TimeZone p0) {
        this.timeZone = p0;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void resetSelectCurrentDay() {
        throw new UnsupportedOperationException("CalendarManager.resetSelectCurrentDay");
    }

    public boolean getSelectedMonth() {
        return selectedMonth;
    }

    public Object getSelectedDay() {
        throw new UnsupportedOperationException("CalendarManager.getSelectedDay");
    }

    /** Of a "yyyyMMdd" day. */
    public static int getYear(String day) {
        return CalendarUtils.getCurrentDateArray(day)[0];
    }

    /** Of a "yyyyMMdd" day. */
    public static int getMonth(String day) {
        return CalendarUtils.getCurrentDateArray(day)[1];
    }

    /** Of a "yyyyMMdd" day. */
    public static int getDay(String day) {
        return CalendarUtils.getCurrentDateArray(day)[2];
    }

    public String getChooseDayString2() {
        return chooseDayString2;
    }

    public String getChooseDayString() {
        return chooseDayString;
    }

    public void dismiss() {
        throw new UnsupportedOperationException("CalendarManager.dismiss");
    }

    public String getTodayString2() {
        return todayString2;
    }

    public String getTodayString() {
        return todayString;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public static String getDayString(boolean p0, Object p1, Object p2) {
        throw new UnsupportedOperationException("CalendarManager.getDayString");
    }

    public void addUsableDays(Map<String,List<String>> p0) {
        throw new UnsupportedOperationException("CalendarManager.addUsableDays");
    }
}

package com.tuya.smart.camera.uiview.calendar;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The playback calendar: the selected day (unselected until chosen: year -3), today in the device's
 * time zone, and the days of each month that hold recordings ("yyyyMM" -> days).
 */
public class CalendarManager {

    /** The user moved the calendar (month 1-12), asked for today, or closed it. */
    public interface OnCalenderOperateListener {
        void onPreMonthClick(int year, int month);

        void onNextMonthClick(int year, int month);

        void onTodayClick();

        void cancel();
    }

    public CalendarManager(Context p0) {
    }
    private boolean query;
    private TimeZone timeZone;
    private int selectedYear = -3;
    private int selectedMonth = -3;
    private int selectedDay = -3;
    private final Map<String, List<String>> usableDays = new HashMap<>();
    private Calendar.OnChooseListener onChooseListener;
    private OnCalenderOperateListener onCalenderShiftListener;

    public void setOnChooseListener(Calendar.OnChooseListener listener) {
        this.onChooseListener = listener;
    }

    public void setOnCalenderShiftListener(OnCalenderOperateListener listener) {
        this.onCalenderShiftListener = listener;
    }

    public void setCurrentSelectedDay(int p0, int p1, int p2) {
        selectedYear = p0;
        selectedMonth = p1;
        selectedDay = p2;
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
        setCurrentSelectedDay(getCurYear(), getCurMonth(), getCurDay());
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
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

    /** The selected day, "yyyy-MM-dd" (as shown). */
    public String getChooseDayString2() {
        return CalendarUtils.parseDay(getChooseDayString());
    }

    /** The selected day, "yyyyMMdd" (as the recordings are keyed). */
    public String getChooseDayString() {
        return getDayString(selectedYear, selectedMonth, selectedDay);
    }

    /** Closes the calendar; here it is not shown as a popup, so there is nothing to hide. */
    public void dismiss() {
    }

    public String getTodayString2() {
        return CalendarUtils.parseDay(getTodayString());
    }

    public String getTodayString() {
        return CalendarUtils.getCurrentDayString(timeZone);
    }

    public int getCurYear() {
        return getYear(getTodayString());
    }

    public int getCurMonth() {
        return getMonth(getTodayString());
    }

    public int getCurDay() {
        return getDay(getTodayString());
    }

    /** "yyyyMMdd" of a day (month 1-12). */
    public static String getDayString(int year, int month, int day) {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** Marks the days that hold recordings, by month. */
    public void addUsableDays(Map<String,List<String>> p0) {
        if (p0 != null) {
            usableDays.putAll(p0);
        }
    }
}

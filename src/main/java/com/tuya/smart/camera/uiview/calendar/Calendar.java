package com.tuya.smart.camera.uiview.calendar;

public class Calendar {

    /** A day of the calendar was chosen (month 1-12). */
    public interface OnChooseListener {
        void onSingleChoose(int year, int month, int day, boolean overdue, int operation, int position);
    }
}

/*
 * Turns a day string into second-based bounds: getCurrentStartDayTime parses uploadDay as midnight
 * in timeZone, and getCurrentDayEndTime adds one day to it. compareTo orders beans by the raw
 * string.
 */
package com.tuya.smart.camera.base.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A day with cloud recordings of a camera, as the day list of the cloud storage gives it
 * (uploadDay "yyyy-MM-dd"). Its bounds are seconds since the epoch, taken in the device's time
 * zone once setTimeZone is called. Days sort by their date.
 */
public class CloudDayBean implements Comparable<CloudDayBean> {

    public enum STATUS { SELECT, UN_SELECT }

    private String uploadDay;
    private int count;
    private TimeZone timeZone = TimeZone.getDefault();
    private STATUS status = STATUS.UN_SELECT;

    public String getUploadDay() {
        return uploadDay;
    }

    public void setUploadDay(String uploadDay) {
        this.uploadDay = uploadDay;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    public int getCurrentStartDayTime() {
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable state;
        // Locale.US keeps digit parsing independent of the user's locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(timeZone);
        try {
            // Milliseconds divided by 1000 give seconds; an unparsable string answers 0, so its
            // end time becomes 86400.
            return (int) (format.parse(uploadDay).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    public int getCurrentDayEndTime() {
        return getCurrentStartDayTime() + 24 * 60 * 60;
    }

    @Override
    public int compareTo(CloudDayBean other) {
        // Fixed-width zero-padded strings make text order equal date order; a null uploadDay on
        // either side throws NullPointerException.
        return uploadDay.compareTo(other.uploadDay);
    }
}

/*
 * Carries a schedule condition in four string fields that newInstance sets once and getters read
 * back; there are no setters.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

/**
 * A time of day on some weekdays: time zone id, loops ("1111111", one digit per day from
 * Sunday), time "HH:mm" and date "yyyyMMdd".
 */
public class TimerRule extends Rule {
    private String timeZoneId;
    private String loops;
    private String time;
    private String date;

    /**
     * Stores the arguments as given, with no format check, and leaves the inherited expr null,
     * because the schedule lives in these fields instead.
     */
    public static TimerRule newInstance(String timeZoneId, String loops, String time, String date) {
        TimerRule rule = new TimerRule();
        rule.timeZoneId = timeZoneId;
        rule.loops = loops;
        rule.time = time;
        rule.date = date;
        return rule;
    }

    public String getTimeZoneId() { return timeZoneId; }
    public String getLoops() { return loops; }
    public String getTime() { return time; }
    public String getDate() { return date; }
}

/*
 * Holds a timer category and its timers in a mutable bean with getters and setters.
 */
package com.tuya.sdk.timer.bean;

import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's answer to a timer list request: the category asked for and its timers.
 */
public class CommonTimerInnerBean {
    private String category;
    /**
     * Starts as an empty list, so getTimers does not return null unless setTimers is given null.
     */
    private List<Timer> timers = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<Timer> getTimers() {
        return timers;
    }

    public void setTimers(List<Timer> timers) {
        this.timers = timers;
    }
}

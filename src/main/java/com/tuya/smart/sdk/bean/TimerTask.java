/*
 * Pairs a task name with its timers; timerList starts empty, and getTimerList returns the stored
 * list, so adding to it changes this task.
 */
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The timers of one task (category) of a device or group.
 */
public class TimerTask {
    private String taskName;
    private List<Timer> timerList = new ArrayList<>();

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }

    /**
     * Replaces the list; a null passed here is returned as it is.
     */
    public void setTimerList(List<Timer> timerList) {
        this.timerList = timerList;
    }
}

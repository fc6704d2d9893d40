package com.tuya.smart.asynclib.schedulers;

/**
 * Runs tasks on a chosen thread.
 */
public interface Scheduler {
    /** runs runnable as soon as possible */
    void execute(Runnable runnable);

    /** runs runnable after delay milliseconds */
    void executeDelayed(Runnable runnable, long delay);
}

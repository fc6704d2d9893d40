package com.tuya.smart.asynclib.schedulers;

/**
 * Runs tasks on a chosen thread.
 */
public interface Scheduler {
    /** runs runnable as soon as possible */
    void a(Runnable runnable);

    /** runs runnable after delay milliseconds */
    void a(Runnable runnable, long delay);
}

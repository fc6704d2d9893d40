/*
 * Drops any click that comes under 500 ms after the last click that ran, using one timestamp
 * shared by every caller.
 */
package com.tuya.smart.camera.utils;

import android.os.SystemClock;

/** Runs a click's work once for a quick double tap: a click within 500 ms of the last is dropped. */
public class RXClickUtils {

    public interface IViewClick {
        void onClick();
    }

    private static final long INTERVAL = 500;
    /**
     * Shared by every view in the process; the value -1 lets the very first click through.
     */
    private static long lastClick = -1;

    public static synchronized void click(IViewClick click) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < INTERVAL) {
            return;
        }
        lastClick = now;
        click.onClick();
    }
}

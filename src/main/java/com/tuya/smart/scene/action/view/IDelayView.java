/*
 * A callback through which the delay presenter sets the hour, minute and second pickers.
 */
package com.tuya.smart.scene.action.view;

public interface IDelayView {
    void showDelay(int hours, int minutes, int seconds);
}

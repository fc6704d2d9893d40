/*
 * Declares what the cruise schedule presenter reports: the mode, the hours as a string, and
 * success or failure.
 */
package com.tuya.smart.camera.blackpanel.view;

import unnamed.ScheduleMode;

public interface ICameraCruiseTimeView {

    void showScheduleMode(ScheduleMode p0);

    void showCruiseTime(String p0);

    void showSuccess();

    void showFailure();
}

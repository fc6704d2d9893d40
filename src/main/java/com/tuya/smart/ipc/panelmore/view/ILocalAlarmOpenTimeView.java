/*
 * Shows open times as strings, the enabled state and a bad-range notice, and can close itself.
 */
package com.tuya.smart.ipc.panelmore.view;

public interface ILocalAlarmOpenTimeView {

    void showOpenTime(String[] time);

    void showAlarmEnabled(boolean enabled);

    void showInvalidTimeRange();

    void finishActivity();
}

/*
 * Callbacks that NoDisturbSchedulePresenter uses to report to the period editor: save success, the
 * waiting state, and the chosen days and devices.
 */
package com.tuya.smart.message.base.view;

import java.util.Set;

public interface INoDisturbSettingView {
    /** The period was saved. */
    void onSaveSuccess();

    /** Saving failed; the screen stops waiting. */
    void setLoading(boolean loading);

    /** The days chosen. */
    void updateDayMode(String dayMode);

    /** The devices chosen. */
    void updateDevices(Set<String> devices);
}

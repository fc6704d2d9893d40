/*
 * Callbacks the control presenter makes on the board: enabling it while the play mode switches,
 * choosing which mode's buttons to show, passing time ranges, and opening other pages by devId.
 */
package com.tuya.smart.camera.whitepanel.view;

import java.util.List;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ITYControlBoardView {

    void setSwitching(boolean p0);

    void showPlaybackMode();

    void showLiveMode();

    void onSwitchToPlaybackAnswered();

    void onSwitchToLiveAnswered();

    void showTimeRanges(List<TimeRangeBean> p0);

    /** Opens the device's motion alarm page. */
    void openMotionMonitor(String devId);

    /** Opens the device's album. */
    void openAlbum(String devId);
}

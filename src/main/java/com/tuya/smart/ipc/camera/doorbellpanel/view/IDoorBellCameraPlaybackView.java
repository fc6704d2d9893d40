/*
 * Callbacks a doorbell playback screen receives from its presenter: toolbar visibility and
 * orientation, messages, play failure and end, connection done, the recorded time pieces and when
 * they finish loading, the play state, the selected day and a status pair.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.view;

import java.util.List;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

public interface IDoorBellCameraPlaybackView {

    void setToolbarVisible(boolean p0);

    boolean isToolbarVisible();

    void switchToLandscape();

    void switchToPortrait();

    void showMessage(String p0, boolean p1);

    void onPlayFailed();

    void onPlaybackFinished();

    void onConnectFinish();

    void updateTimePieces(List<TimePieceBean> p0);

    void onRecordsLoaded();

    void updatePlayState(int p0);

    void updateSelectedDate(Object p0);

    void updateStatus(int p0, int p1);
}

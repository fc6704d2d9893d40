/*
 * Callbacks a doorbell camera panel receives from its presenter: control visibility, device name
 * and offline state, battery, orientation, loading and recording, talk, wake-up, mute and play
 * states, info text, record time, status, toasts, errors and the upgrade dialog.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.view;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

public interface IDoorBellCameraView {

    void setControlsVisible(boolean p0);

    void setDeviceName(String p0);

    void showDeviceOffline();

    void hideBattery();

    boolean isControlsVisible();

    void switchToLandscape();

    void switchToPortrait();

    void hideLoading();

    void hideRecording();

    void showRecording();

    void updateTalkState(int p0);

    void showConnected();

    void showWakingUp();

    void showWakeUpFailed();

    void updateMuteState(boolean p0);

    void updatePlayState(int p0);

    void updateInfoText(String p0);

    /**
     * Overloaded with the String form: a call whose argument is typed String picks that one at
     * compile time, and any other object lands here.
     */
    void updateInfoText(Object p0);

    void showPreviewStarted();

    void showLoading();

    void refreshCameraPanel();

    void updateRecordTime(Object p0);

    void showBattery(int p0, String p1, int p2);

    void updateStatus(int p0, String p1);

    void showToast(int p0);

    void showError(String p0);

    void showToast(String p0);

    void showUpgradeDialog(UpgradeInfoBean p0);
}

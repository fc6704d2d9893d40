/*
 * Lays out a horizontal row of buttons, one for each control function the doorbell control
 * presenter lists, and serves as both views that presenter reports to. The constructor creates the
 * presenter with this widget passed twice, then draws the buttons; refreshBoard and
 * refreshCameraPanel redraw them from the presenter's current list. Clicks go back to the
 * presenter by function id, and the owner must call onDestroy to release the presenter. Most panel
 * callbacks are ignored here; only visibility and refresh act.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IControlBoardView;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IDoorBellCameraView;
import com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity;

import unnamed.DoorBellControlPresenter;

/**
 * A doorbell camera's control board in its plainest form, shown on the doorbell's panel: one
 * button per control (snapshot, record, talk, motion alarm, playback, album) that sends its
 * command through the doorbell control presenter.
 */
public class DoorBellControlBoard extends LinearLayout implements IControlBoardView, IDoorBellCameraView {
    private final DoorBellControlPresenter presenter;

    public DoorBellControlBoard(Context context, String devId) {
        super(context);
        setOrientation(HORIZONTAL);
        // The widget is passed as both the control-board view and the camera view, so every report
        // from the presenter lands on this one object; the presenter must exist before
        // refreshBoard reads its functions on the next line.
        presenter = new DoorBellControlPresenter(context, this, this, devId);
        refreshBoard();
    }

    public void onDestroy() {
        presenter.onDestroy();
    }

    // IControlBoardView
    @Override
    public void refreshBoard() {
        // Clearing first keeps repeated refreshes from piling up duplicate buttons, so the row
        // always mirrors the presenter's list as it is now.
        removeAllViews();
        for (final ControlFuncBean func : presenter.getControlFuncs()) {
            Button button = new Button(getContext());
            button.setContentDescription(func.getContentDescription());
            button.setText(func.getName());
            // Each listener captures its own function bean, so a click sends that function's id
            // even after a later refresh replaces the buttons.
            button.setOnClickListener(v -> presenter.sendCommand(func.getId()));
            addView(button);
        }
    }

    /** The motion alarm button: opens the device's motion detection page. */
    @Override
    public void openFunctionPage(Object devId) {
        // The argument is cast to String, so callers must pass the device id as a string; any
        // other type throws ClassCastException here.
        getContext().startActivity(CameraMotionMonitorActivity.createIntent((String) devId, getContext()));
    }

    @Override
    public void openMoreFunctionPage(Object devId) {
    }

    // IDoorBellCameraView: what the control presenter reports to the panel.
    @Override public void setControlsVisible(boolean visible) { setVisibility(visible ? VISIBLE : GONE); }
    @Override public void setDeviceName(String name) { }
    @Override public void showDeviceOffline() { }
    @Override public void hideBattery() { }
    /**
     * Visible means exactly VISIBLE; because hiding uses GONE rather than INVISIBLE, this and
     * setControlsVisible stay consistent.
     */
    @Override public boolean isControlsVisible() { return getVisibility() == VISIBLE; }
    @Override public void switchToLandscape() { }
    @Override public void switchToPortrait() { }
    @Override public void hideLoading() { }
    @Override public void hideRecording() { }
    @Override public void showRecording() { }
    @Override public void updateTalkState(int state) { }
    @Override public void showConnected() { }
    @Override public void showWakingUp() { }
    @Override public void showWakeUpFailed() { }
    @Override public void updateMuteState(boolean muted) { }
    @Override public void updatePlayState(int state) { }
    @Override public void updateInfoText(String text) { }
    @Override public void updateInfoText(Object text) { }
    @Override public void showPreviewStarted() { }
    @Override public void showLoading() { }
    /**
     * The only panel callback besides visibility that acts: a panel refresh rebuilds the buttons
     * through refreshBoard.
     */
    @Override public void refreshCameraPanel() { refreshBoard(); }
    @Override public void updateRecordTime(Object time) { }
    @Override public void showBattery(int p0, String p1, int p2) { }
    @Override public void updateStatus(int p0, String p1) { }
    @Override public void showToast(int textRes) { }
    @Override public void showError(String text) { }
    @Override public void showToast(String text) { }
    @Override public void showUpgradeDialog(UpgradeInfoBean bean) { }
}

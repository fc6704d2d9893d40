/*
 * Builds a vertical layout, with a status line above the control board, below the toolbar. The
 * activity is the view for both the panel presenter and the control board's presenter, and their
 * reports arrive through the ITYCameraPanelView callbacks. Those callbacks keep four values that
 * the public getters read back: the status text, the talking flag, the recording flag and whether
 * the toolbar is shown. Playback resumes in onResume and pauses in onPause, and on destroy the
 * board is released before the panel presenter. Callbacks with empty bodies ignore their reports.
 */
package com.tuya.smart.camera.whitepanel.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.whitepanel.view.ITYCameraPanelView;
import com.tuya.smart.camera.whitepanel.widget.CameraControlBoard;

import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CameraPanelPresenter2;
import unnamed.ToastUtils3;

/**
 * The white camera panel (route camera_panel_2, ui name "commonCamera2") in its plainest form:
 * the camera's live video through CameraPanelPresenter2 (connect, then preview, while the panel
 * is shown), and under it the control board (snapshot, talk, record, motion alarm) run by
 * CameraControlPresenter. Its settings menu opens the camera's settings list.
 */
public class CameraWhitePanelActivity extends BaseActivity2 implements ITYCameraPanelView {
    private CameraPanelPresenter2 presenter;
    private CameraControlBoard controlBoard;
    private CalendarManager calendar;
    private TextView statusView;
    /**
     * Empty until the first state, offline or error report; it always matches the text on
     * statusView.
     */
    private String status = "";
    private String devId;
    private boolean talking;
    private boolean recording;
    /**
     * Starts true; only a(boolean) changes it, and isToolbarShown returns it.
     */
    private boolean toolbarShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not checked for null; it is passed as is to both presenters and to the settings screen.
        devId = getIntent().getStringExtra("extra_camera_uuid");
        String name = getIntent().getStringExtra("extra_camera_name");
        setTitle(name == null ? "" : name);
        calendar = new CalendarManager(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // statusView exists before either presenter is made, since any report they send goes
        // through show(), which writes to it.
        statusView = new TextView(this);
        content.addView(statusView);
        setContentBelowToolbar(content);
        presenter = new CameraPanelPresenter2(this, devId, this);
        // The board gets this activity as its panel view, so its presenter's reports land in the
        // same callbacks as the panel presenter's.
        controlBoard = new CameraControlBoard(this, devId, this);
        content.addView(controlBoard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumePlay();
    }

    @Override
    protected void onPause() {
        // Playback pauses before super.onPause, the reverse of onResume, where super runs first.
        presenter.pausePlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The board releases its own presenter first, then the panel presenter, each before
        // super.onDestroy.
        controlBoard.onDestroy();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected matches; the two must change together.
        menu.add(0, 1, 0, "Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1) {
            openSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens the camera's settings list (the old-generation one, run by CameraSettingPresenter). */
    public void openSettings() {
        // The target is named by a string, so it is only resolved at run time; it receives the
        // same extra_camera_uuid that this screen was opened with.
        startActivity(new android.content.Intent().setClassName(this, "com.tuya.smart.ipc.old.panelmore.activity.CameraSettingActivity")
                .putExtra("extra_camera_uuid", devId));
    }

    public CameraControlBoard getControlBoard() {
        return controlBoard;
    }

    /** What the panel shows about the video: connecting, live, offline or failed. */
    public String getStatus() {
        return status;
    }

    public boolean isTalking() {
        return talking;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Keeps the status field and the on-screen text in step.
     */
    private void show(String text) {
        status = text;
        statusView.setText(text);
    }

    // ITYCameraPanelView: what the panel and control presenters report.
    @Override public CalendarManager getCalendarManager() { return calendar; }
    @Override public void j() { }
    @Override public void d() { }
    @Override public void showLoading() { }
    @Override public void hideLoading() { }
    /** 0: the video is being set up; 1: it plays. */
    @Override public void a(int state, String text) {
        // Other states leave the status unchanged; for example, state 2 after state 0 still shows
        // "connecting".
        if (state == 0) {
            show("connecting");
        } else if (state == 1) {
            show("live");
        }
    }
    @Override public void showOffline() { show("offline"); }
    @Override public void i() { }
    @Override public void a(boolean shown) { toolbarShown = shown; }
    /** Recording to the phone stopped. */
    @Override public void onLocalRecordStopped() { recording = false; }
    /** Talking to the camera is on or off. */
    @Override public void b(boolean talkOn) { talking = talkOn; }
    /** An error text (or -1: none). */
    @Override public void a(int textRes, int mode) {
        // Any value other than -1 shows "failed"; mode is not read.
        if (textRes != -1) {
            show("failed");
        }
    }
    /**
     * Replaces the title taken from the intent extra.
     */
    @Override public void a(String deviceName) { setTitle(deviceName); }
    @Override public void g() { }
    @Override public void d(Object o) { }
    @Override public void d(String playTime) { }
    @Override public void e(Object o) { }
    @Override public void e(String voiceTime) { }
    @Override public void b(String info) { }
    @Override public void b(Object o) { }
    @Override public boolean isToolbarShown() { return toolbarShown; }
    @Override public void e() { }
    @Override public void d(boolean playing) { }
    @Override public void a(int clarity, boolean live) { }
    @Override public void a(int dpi) { }
    @Override public void a(int year, int month, int day) { }
    /**
     * Also shows "failed", and hands its argument back unchanged.
     */
    @Override public int c(int textRes) {
        show("failed");
        return textRes;
    }
    @Override public void c(String recordTime) { }
    @Override public void c(boolean portrait) { }
    @Override public void f(Object day) { }
    /**
     * Forwards the resource id to ToastUtils3, with this activity as the context.
     */
    @Override public void showToast(int textRes) { ToastUtils3.showToast(this, textRes); }
    @Override public void a(Object days) { }
    /** Recording to the phone started (in this play mode). */
    @Override public void a(ICameraP2P.PLAYMODE mode) { recording = true; }
    @Override public void a(List<TimePieceBean> pieces, long playTime) { }
    @Override public void a(String version, UpgradeInfoBean info) { }
}

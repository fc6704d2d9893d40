/*
 * Builds a doorbell panel from plain views and wires it to three helpers: DoorBellCameraPresenter
 * for the link, video, talk and battery, DoorBellPictureModel for the ring picture and call state,
 * and DoorBellControlBoard. Presenter callbacks arrive through the IDoorBellCameraView methods at
 * the end of the file. These keep the last status, battery and talk state in fields that the
 * getters expose. All three helpers are created in onCreate and released in onDestroy.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IDoorBellCameraView;
import com.tuya.smart.ipc.camera.doorbellpanel.widget.DoorBellControlBoard;

import unnamed.BaseActivity2;
import unnamed.CallState;
import unnamed.DoorBellCameraPresenter;
import unnamed.DoorBellPictureModel;

/**
 * A doorbell's panel in its plainest form, opened by the doorbell_camera_panel route: the picture
 * of the last ring (DoorBellPictureModel), answering the ring (the call point, then the live video
 * over the P2P link through DoorBellCameraPresenter), talking back, the battery and the doorbell's
 * control board. The video stops when the panel leaves the screen.
 */
public class DoorBellCameraActivity extends BaseActivity2 implements IDoorBellCameraView {
    private DoorBellCameraPresenter presenter;
    private DoorBellPictureModel pictureModel;
    private DoorBellControlBoard controlBoard;
    private TextView statusView;
    private TextView pictureView;
    private String devId;
    /**
     * Starts empty, so suffixes such as ", talking" are shown alone until a status arrives.
     */
    private String status = "";
    /**
     * Stays null until message 1001 arrives, so an earlier answer shows "Ring: null, answered".
     */
    private String picture;
    private String battery;
    /**
     * 0 until the presenter first calls updateTalkState.
     */
    private int talkState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("extra_camera_uuid");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        root.addView(statusView);
        pictureView = new TextView(this);
        root.addView(pictureView);
        root.addView(button("Answer", v -> answer()));
        root.addView(button("Talk", v -> toggleTalk()));
        root.addView(button("Playback", v -> openPlayback()));
        root.addView(button("Door lock", v -> startActivity(DoorBellRemoteUnlockActivity.createIntent(this, devId))));
        root.addView(button("Settings", v -> startActivity(
                com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity.createIntent(devId, this))));
        // The board is added to the layout here and released in onDestroy.
        controlBoard = new DoorBellControlBoard(this, devId);
        root.addView(controlBoard);
        setContentView(root);
        presenter = new DoorBellCameraPresenter(this, devId, false, this);
        presenter.setData(statusView);
        presenter.updateBattery();
        // Only message 1001 is used: its Result's object becomes the picture text through
        // String.valueOf, so a null object gives "null". Every message returns true, so other ones
        // are consumed and ignored.
        pictureModel = new DoorBellPictureModel(this, new SafeHandler((Handler.Callback) msg -> {
            if (msg.what == 1001) {
                picture = String.valueOf(((Result) msg.obj).getObj());
                pictureView.setText("Ring: " + picture);
            }
            return true;
        }), TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter follows the activity's resume and pause, which is how the video stops when
        // the panel leaves the screen.
        presenter.resume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter, the picture model and the board are released in that order, all before
        // super.onDestroy.
        presenter.onDestroy();
        pictureModel.onDestroy();
        controlBoard.onDestroy();
        super.onDestroy();
    }

    /** Answers the ring: the doorbell is told, and the live video starts. */
    public void answer() {
        // The call state is sent first and the stream starts after, so the doorbell learns of the
        // answer even if streaming fails.
        pictureModel.sendDoorBellCall(CallState.ANSWERED);
        pictureView.setText("Ring: " + picture + ", answered");
        presenter.startStreaming();
    }

    /** Talks to the visitor (the phone's microphone to the doorbell's speaker), or stops. */
    public void toggleTalk() {
        // Only toggles. The new state comes back through updateTalkState.
        presenter.toggleRecord();
    }

    /** Opens the doorbell's recordings on its card. */
    public void openPlayback() {
        startActivity(DoorBellCameraPlaybackActivity.createIntent(this, devId));
    }

    /** connecting, live, offline, waking, or the failure. */
    public String getStatus() {
        return status;
    }

    /** The picture of the last ring, or null. */
    public String getPicture() {
        return picture;
    }

    /** The battery text shown, or null when the doorbell reports none. */
    public String getBattery() {
        return battery;
    }

    /** 2 while talking, 1 when not. */
    public int getTalkState() {
        // Holds 0 until the presenter first reports.
        return talkState;
    }

    public DoorBellControlBoard getControlBoard() {
        return controlBoard;
    }

    private android.widget.Button button(String text, android.view.View.OnClickListener listener) {
        android.widget.Button button = new android.widget.Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Replaces status and the whole line, which drops any battery or talking suffix added earlier.
     */
    private void show(String text) {
        status = text;
        statusView.setText(text);
    }

    // IDoorBellCameraView: what the doorbell presenter reports.
    @Override public void setControlsVisible(boolean visible) { controlBoard.setControlsVisible(visible); }
    /**
     * A null name becomes an empty title instead of the text "null".
     */
    @Override public void setDeviceName(String name) { setTitle(name == null ? "" : name); }
    @Override public void showDeviceOffline() { show("offline"); }
    /**
     * Clears the field only. Battery text already on screen stays until the next show().
     */
    @Override public void hideBattery() { battery = null; }
    @Override public boolean isControlsVisible() { return controlBoard.isControlsVisible(); }
    /**
     * These callbacks are accepted and do nothing in this plain panel.
     */
    @Override public void switchToLandscape() { }
    @Override public void switchToPortrait() { }
    @Override public void hideLoading() { }
    @Override public void hideRecording() { }
    @Override public void showRecording() { }
    /**
     * The suffix is not saved in status. For example, state 2 with status "live" shows "live,
     * talking", and the next show() drops it.
     */
    @Override public void updateTalkState(int state) { talkState = state; statusView.setText(status + (state == 2 ? ", talking" : "")); }
    @Override public void showConnected() { show("connecting"); }
    @Override public void showWakingUp() { show("waking"); }
    @Override public void showWakeUpFailed() { show("wake failed"); }
    @Override public void updateMuteState(boolean muted) { }
    @Override public void updatePlayState(int state) { }
    @Override public void updateInfoText(String text) { }
    @Override public void updateInfoText(Object text) { }
    @Override public void showPreviewStarted() { show("live"); }
    @Override public void showLoading() { }
    @Override public void refreshCameraPanel() { controlBoard.refreshBoard(); }
    @Override public void updateRecordTime(Object time) { }
    /**
     * Joins the resource text and the value, e.g. a label plus "80", then appends it after the
     * status. The next show() removes it from view but not from battery.
     */
    @Override public void showBattery(int textRes, String value, int color) { battery = getString(textRes) + value; statusView.setText(status + ", " + battery); }
    /**
     * Ignores kind and text and always shows "connecting".
     */
    @Override public void updateStatus(int kind, String text) { show("connecting"); }
    @Override public void showToast(int textRes) { Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show(); }
    /**
     * The error text is not shown; the status becomes "failed".
     */
    @Override public void showError(String text) { show("failed"); }
    @Override public void showToast(String text) { Toast.makeText(this, text, Toast.LENGTH_SHORT).show(); }
    @Override public void showUpgradeDialog(UpgradeInfoBean info) { }
}

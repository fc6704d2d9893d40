/*
 * Builds a camera's live panel from code: a status line, clarity, talk, snapshot and record
 * buttons, four pan/tilt buttons and a stop button, plus an options menu for settings, playback,
 * messages, album, cloud storage and the pan/tilt page. onCreate reads the device id and name from
 * the intent, points the shared camera controller at a new device manager, creates the panel
 * presenter and starts live video; doorbell cameras also get a control board. The presenter
 * reports back through the ICameraPanelView methods, which turn its progress into a single status
 * word, and the actions act only while that word is live. onDestroy releases the presenter and
 * then the board.
 */
package com.tuya.smart.ipc.camera.panel;

import android.os.Bundle;
import android.widget.TextView;



import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.blackpanel.view.ICameraPanelView;

import unnamed.BaseActivity2;
import unnamed.CameraPanelPresenter;
import unnamed.CameraController;
import unnamed.CameraDeviceManager;
import unnamed.CameraView;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;

/**
 * A camera's panel in its plainest form, opened by the camera routes: the device's name and its
 * live video over the P2P link (connect, then preview), and while the video is live: talk to the
 * camera, snapshot or record to the phone's album (CameraFileHelper's folders), and pan/tilt
 * (through the camera controller and the device's data points). The link is closed when the panel
 * closes.
 */
public class CameraPanelActivity extends BaseActivity2 implements ICameraPanelView {
    private CameraPanelPresenter presenter;
    /**
     * Set only by showTalkState; isTalking returns it.
     */
    private boolean talking;
    private boolean muted;
    private TextView statusView;
    /**
     * Starts empty, so every live check fails until showLive runs.
     */
    private String status = "";
    private CameraDeviceManager deviceManager;
    private String devId;
    /**
     * Path from the latest saved-file report; null until one arrives.
     */
    private String lastFile;
    /**
     * Null unless isDoorBell held when the panel was created.
     */
    private com.tuya.smart.ipc.camera.doorbellpanel.widget.DoorBellControlBoard controlBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.addView(statusView);
        // These lambdas read presenter only when clicked, after onCreate has assigned it below.
        content.addView(button("Clarity", v -> presenter.switchStreamQuality()));
        content.addView(button("Talk", v -> toggleTalk()));
        content.addView(button("Snapshot", v -> takeSnapshot()));
        content.addView(button("Record", v -> toggleRecord()));
        for (CameraView direction : new CameraView[]{CameraView.UP, CameraView.DOWN, CameraView.LEFT, CameraView.RIGHT}) {
            // Turns the enum name into a label: UP becomes "Up" and RIGHT becomes "Right".
            String word = direction.name().charAt(0) + direction.name().substring(1).toLowerCase();
            // Each loop pass has its own direction variable, so each button moves its own way;
            // there is a single Stop moving button for all of them.
            content.addView(button(word, v -> startPtz(direction)));
        }
        content.addView(button("Stop moving", v -> stopPtz()));
        setContentBelowToolbar(content);
        // Reads the same extra key CameraPlaybackActivity.createIntent writes.
        devId = getIntent().getStringExtra("extra_camera_uuid");
        String name = getIntent().getStringExtra("extra_camera_name");
        // A missing name shows an empty title; b(String) may replace it later with the name the
        // presenter reports.
        setTitle(name == null ? "" : name);
        deviceManager = new CameraDeviceManager(devId, (CameraNotifyEvent) null);
        // The controller is a shared instance, pointed at this device's manager before the
        // presenter starts; startPtz and stopPtz go through it.
        CameraController.getInstance().setMqttManager(deviceManager);
        // The status word starts as connecting, and the presenter's callbacks move it on.
        show("connecting");
        presenter = new CameraPanelPresenter(this, devId, this);
        // The presenter gets the status view itself, besides the callbacks.
        presenter.bindData(statusView);
        presenter.startLive();
        if (isDoorBell()) {
            controlBoard = new com.tuya.smart.ipc.camera.doorbellpanel.widget.DoorBellControlBoard(this, devId);
            // Added over the existing layout at full width (-1) and only as tall as its buttons
            // (-2).
            addContentView(controlBoard, new android.view.ViewGroup.LayoutParams(-1, -2));
        }
    }

    private android.widget.Button button(String text, android.view.View.OnClickListener listener) {
        android.widget.Button button = new android.widget.Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** A doorbell camera: ui name "CameraPbList", which the route checker sends to the doorbell panel. */
    private boolean isDoorBell() {
        com.tuya.smart.sdk.bean.DeviceBean device = com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // A device unknown to the home data yields false, so it is treated as an ordinary camera.
        return device != null && "CameraPbList".equals(device.getUiName());
    }

    /** The doorbell's control board, or null on other cameras. */
    public com.tuya.smart.ipc.camera.doorbellpanel.widget.DoorBellControlBoard getControlBoard() {
        return controlBoard;
    }

    private void show(String text) {
        // Keeps the word the live checks read and the text on screen in step; suffixes from other
        // callbacks change only the text.
        status = text;
        statusView.setText(text);
    }

    /** Talks to the camera (the phone's microphone to its speaker), or stops talking. */
    public void toggleTalk() {
        // Acts only while the status word is live; before that, or after a stop or failure, the
        // click does nothing.
        if ("live".equals(status)) {
            presenter.toggleRecord();
        }
    }

    public boolean isTalking() {
        return talking;
    }

    /** Saves a picture of the live video to the phone's album. */
    public void takeSnapshot() {
        // Same live guard as the other actions.
        if ("live".equals(status)) {
            presenter.takeSnapshot();
        }
    }

    /** Starts recording the live video to the phone's album, or stops and keeps the recording. */
    public void toggleRecord() {
        if ("live".equals(status)) {
            presenter.recordVideo();
        }
    }

    /** The snapshot or recording last saved, or null. */
    public String getLastFile() {
        return lastFile;
    }

    /** Pans/tilts the camera while its video is live. */
    public void startPtz(CameraView direction) {
        if ("live".equals(status)) {
            // Moves go through the shared controller, not the presenter.
            CameraController.getInstance().moveDirection(direction);
        }
    }

    public void stopPtz() {
        // Stopping has no live guard, so a move can be stopped whatever the status.
        CameraController.getInstance().stopMove();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Item ids 1 to 6 match the checks in onOptionsItemSelected; changing one means changing
        // both.
        menu.add(0, 1, 0, "Settings");
        menu.add(0, 2, 0, "Playback");
        menu.add(0, 3, 0, "Messages");
        menu.add(0, 4, 0, "Album");
        menu.add(0, 5, 0, "Cloud");
        menu.add(0, 6, 0, "Pan and tilt");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1) {
            openSettings();
            return true;
        }
        if (item.getItemId() == 2) {
            openPlayback();
            return true;
        }
        if (item.getItemId() == 3) {
            openMessages();
            return true;
        }
        if (item.getItemId() == 4) {
            unnamed.ApSwitchHelper.openAlbum(this, devId, 0);
            return true;
        }
        if (item.getItemId() == 5) {
            unnamed.ApSwitchHelper.openCloudStorage(this, devId, 0);
            return true;
        }
        if (item.getItemId() == 6) {
            startActivity(com.tuya.smart.camera.blackpanel.activity.CameraCloudPlatformActivity.a(this, devId));
            return true;
        }
        // Ids other than 1 to 6 fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    /** Opens the camera's settings (rename, share, detection, storage, restart, removal, ...). */
    public void openSettings() {
        startActivity(com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity.createIntent(devId, this));
    }

    /**
     * Opens the playback of the camera's SD-card recordings; a doorbell camera (ui name
     * "CameraPbList", which the route checker sends to the doorbell panel) gets the doorbell's.
     */
    public void openPlayback() {
        // Checked at click time, so it follows the device's ui name as the home data holds it
        // then.
        if (isDoorBell()) {
            startActivity(com.tuya.smart.ipc.camera.doorbellpanel.activity.DoorBellCameraPlaybackActivity.createIntent(this, devId));
            return;
        }
        startActivity(CameraPlaybackActivity.createIntent(this, devId));
    }

    /** Opens the camera's event messages (motion, doorbell, ...): browse, open their media, delete. */
    public void openMessages() {
        startActivity(com.tuya.smart.ipc.messagecenter.activity.CameraMessageActivity.createIntent(this, devId));
    }

    /** What the panel shows about the video: connecting, live, or the failure. */
    public String getStatus() {
        return status;
    }

    @Override
    protected void onDestroy() {
        // The presenter goes first, then the board's own presenter through its onDestroy, then the
        // base class.
        presenter.onDestroy();
        if (controlBoard != null) {
            controlBoard.onDestroy();
        }
        super.onDestroy();
    }

    // ICameraPanelView: what the panel presenter reports.
    // (the panel shows a plain word for the presenter's progress and error texts)
    @Override public void a(int kind, int textRes) { show("connecting"); }
    /**
     * stopped and failed replace the status word, so the actions' live checks fail until showLive
     * runs again.
     */
    @Override public void b(int textRes, int actionRes) { show("stopped"); }
    @Override public void c(int textRes, int actionRes) { show("failed"); }
    @Override public void d(int textRes, int kind) { }
    @Override public void showOffline() { show("offline"); }
    @Override public void showLive() { show("live"); }
    /**
     * Adds a suffix to the shown text only; status keeps its word, so the next show drops the
     * suffix.
     */
    @Override public void showTalkState(boolean talkOn, int callMode) { talking = talkOn; statusView.setText(status + (talkOn ? ", talking" : "")); }
    /**
     * Both saved-file reports keep the path for getLastFile and append it to the current word.
     */
    @Override public void a(String path, String tip) { lastFile = path; statusView.setText(status + ", saved " + path); }
    @Override public void d(String path) { lastFile = path; statusView.setText(status + ", saved " + path); }
    @Override public void a(String version, UpgradeInfoBean info) { }
    /**
     * Always answers false, whatever device id is passed.
     */
    @Override public boolean c(String devId) { return false; }
    @Override public boolean isMuted() { return muted; }
    /**
     * The muted state is kept here and returned by isMuted.
     */
    @Override public void b(boolean mute) { muted = mute; statusView.setText(status + (mute ? ", muted" : ", sound on")); }
    @Override public void c(boolean speaker) { }
    /**
     * Any non-zero state counts as muted: 0 shows sound on, while 1 or 2 show muted.
     */
    @Override public void showMuteState(int muteState) { b(muteState != 0); }
    @Override public void a(boolean portrait) { }
    @Override public void e(boolean enabled) { }
    @Override public void j() { }
    @Override public void d() { }
    @Override public void m() { }
    @Override public void f(boolean on) { }
    @Override public void a() { }
    @Override public void a(Object o) { }
    @Override public void a(String signal) { }
    @Override public void a(int callMode) { }
    @Override public void h() { }
    @Override public void d(boolean enabled) { }
    @Override public void e() { }
    @Override public void g() { }
    @Override public void b(String deviceName) { setTitle(deviceName); }
    /**
     * Only the value 4 is labelled HD; every other value shows SD.
     */
    @Override public void b(int clarity) { statusView.setText(status + ", clarity " + (clarity == 4 ? "HD" : "SD")); }
    @Override public void k() { }
    @Override public void b(Object o) { }
}

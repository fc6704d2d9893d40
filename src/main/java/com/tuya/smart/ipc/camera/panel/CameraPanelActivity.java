package com.tuya.smart.ipc.camera.panel;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

import unnamed.BaseActivity2;
import unnamed.CameraFileHelper;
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
public class CameraPanelActivity extends BaseActivity2 {
    private ITuyaSmartCameraP2P<Object> cameraP2P;
    private TextView statusView;
    private String status = "";
    private CameraDeviceManager deviceManager;
    private String devId;
    private String lastFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        setContentView(statusView);
        devId = getIntent().getStringExtra("extra_camera_uuid");
        String name = getIntent().getStringExtra("extra_camera_name");
        setTitle(name == null ? "" : name);
        cameraP2P = TuyaSmartCameraP2PFactory.createCameraP2P(getIntent().getIntExtra("extra_camera_sdk_provider", 0), devId);
        cameraP2P.generateCameraView(statusView);
        deviceManager = new CameraDeviceManager(devId, (CameraNotifyEvent) null);
        CameraController.getInstance().setMqttManager(deviceManager);
        show("connecting");
        cameraP2P.connect(devId, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                cameraP2P.startPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        show("live");
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        show("preview failed " + errCode);
                    }
                });
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                show("connect failed " + errCode);
            }
        });
    }

    private void show(String text) {
        status = text;
        statusView.setText(text);
    }

    /** Talks to the camera (the phone's microphone to its speaker), or stops talking. */
    public void toggleTalk() {
        if (!"live".equals(status)) {
            return;
        }
        if (cameraP2P.isTalking()) {
            cameraP2P.stopAudioTalk(null);
        } else {
            cameraP2P.startAudioTalk(null);
        }
    }

    public boolean isTalking() {
        return cameraP2P.isTalking();
    }

    /** Saves a picture of the live video to the phone's album. */
    public void takeSnapshot() {
        if ("live".equals(status)) {
            cameraP2P.snapshot(CameraFileHelper.getSnapshotPath(devId), this, ICameraP2P.PLAYMODE.LIVE, saved());
        }
    }

    /** Starts recording the live video to the phone's album, or stops and keeps the recording. */
    public void toggleRecord() {
        if (cameraP2P.isRecording()) {
            cameraP2P.stopRecordLocalMp4(saved());
        } else if ("live".equals(status)) {
            cameraP2P.startRecordLocalMp4(CameraFileHelper.getRecordPath(devId), this, null);
        }
    }

    private OperationDelegateCallBack saved() {
        return new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String path) {
                lastFile = path;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                lastFile = null;
            }
        };
    }

    /** The snapshot or recording last saved, or null. */
    public String getLastFile() {
        return lastFile;
    }

    /** Pans/tilts the camera while its video is live. */
    public void startPtz(CameraView direction) {
        if ("live".equals(status)) {
            CameraController.getInstance().moveDirection(direction);
        }
    }

    public void stopPtz() {
        CameraController.getInstance().stopMove();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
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

    /** Opens the camera's settings (rename, share, detection, storage, restart, removal, ...). */
    public void openSettings() {
        startActivity(com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity.a(devId, this));
    }

    /** What the panel shows about the video: connecting, live, or the failure. */
    public String getStatus() {
        return status;
    }

    @Override
    protected void onDestroy() {
        if (cameraP2P != null) {
            cameraP2P.stopPreview(null);
            cameraP2P.disconnect(null);
            cameraP2P.destroyP2P();
        }
        super.onDestroy();
    }
}

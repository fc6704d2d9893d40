package com.tuya.smart.ipc.camera.panel;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;

import unnamed.BaseActivity2;

/**
 * A camera's panel in its plainest form, opened by the camera routes: the device's name and its
 * live video over the P2P link (connect, then preview). The link is closed when the panel closes.
 */
public class CameraPanelActivity extends BaseActivity2 {
    private ITuyaSmartCameraP2P<Object> cameraP2P;
    private TextView statusView;
    private String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        setContentView(statusView);
        String devId = getIntent().getStringExtra("extra_camera_uuid");
        String name = getIntent().getStringExtra("extra_camera_name");
        setTitle(name == null ? "" : name);
        cameraP2P = TuyaSmartCameraP2PFactory.createCameraP2P(getIntent().getIntExtra("extra_camera_sdk_provider", 0), devId);
        cameraP2P.generateCameraView(statusView);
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

/*
 * Displays one camera cell: a FrameLayout with a centered state label, into which the camera's P2P
 * link renders its video. The owner sets the camera, calls onAttached to bind the video view, then
 * fetchData to connect and start the preview. A successful connect starts the preview, and each
 * result updates the label through post. updateSleepStatus and enableSleep switch between the
 * sleeping state and a fresh fetch, and onDetached stops the video.
 */
package com.tuya.smart.ipc.camera.multipanel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.ipc.camera.multipanel.bean.MutilCamera;

import unnamed.CameraDeviceManager;

/**
 * A cell of the several-cameras grid: the video of the camera set on it. Attached, it is the
 * camera link's video view; fetchData connects and shows the live video; a sleeping camera
 * (its privacy point on) shows "sleeping" instead of video; detached, the video stops.
 */
public class MultiCameraVideoView extends FrameLayout {
    private MutilCamera camera;
    /**
     * The label doubles as the cell's readable state through getState.
     */
    private final TextView stateView;

    public MultiCameraVideoView(Context context) {
        this(context, null);
    }

    public MultiCameraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCamera(MutilCamera camera) {
        this.camera = camera;
    }

    /** What the cell shows: the camera's name, "sleeping", "live" or "failed". */
    public String getState() {
        return stateView.getText().toString();
    }

    public void onAttached() {
        // A cell without a camera, or whose camera has no link, binds nothing.
        ITuyaSmartCameraP2P<Object> p2p = camera == null ? null : camera.getCameraP2P();
        if (p2p != null) {
            p2p.generateCameraView(this);
        }
    }

    public void onDetached() {
        if (camera != null) {
            camera.deinit();
        }
    }

    /** Connects to the camera and shows its live video, unless it sleeps. */
    public void fetchData() {
        final ITuyaSmartCameraP2P<Object> p2p = camera == null ? null : camera.getCameraP2P();
        // No link means an empty cell: the label is cleared and nothing connects.
        if (p2p == null) {
            stateView.setText("");
            return;
        }
        // The name shows while connecting and is later replaced by live, failed or sleeping.
        stateView.setText(camera.getDeviceBean().getName());
        // Checked before connecting, so a sleeping camera is never connected here.
        if (isSleeping()) {
            enableSleep();
            return;
        }
        p2p.connect(camera.getDevId(), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The preview starts only after connect succeeds; either failure sets the label to
                // failed and leaves the preview flag untouched.
                p2p.startPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        camera.setPreview(true);
                        // post queues the label change on the view's UI thread, so the label is
                        // updated there whichever thread runs the callback.
                        post(() -> stateView.setText("live"));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        post(() -> stateView.setText("failed"));
                    }
                });
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                post(() -> stateView.setText("failed"));
            }
        });
    }

    private boolean isSleeping() {
        // A new manager is built for each check rather than kept on the cell.
        return new CameraDeviceManager(camera.getDevId(), (Object) null).s();
    }

    /** The camera's sleep point changed: a sleeping camera stops its video, an awake one reloads it. */
    public void updateSleepStatus() {
        if (camera == null) {
            return;
        }
        // An awake camera goes through the full fetchData path again, connect included.
        if (isSleeping()) {
            enableSleep();
        } else {
            fetchData();
        }
    }

    /** Shows the camera asleep: no video. */
    public void enableSleep() {
        if (camera != null) {
            camera.deinit();
        }
        stateView.setText("sleeping");
    }
}

/*
 * Shows one camera's live video inside this frame and saves frames from it. Calls must go in
 * order. setCamera supplies the device, prepare builds the P2P object and its view here, and play
 * connects and starts the preview. getCoverPath takes snapshots only while playing. release stops
 * the preview and the link but keeps the P2P object, and onStop destroys that object, after which
 * prepare is needed again.
 */
package com.tuya.smart.homearmed.camera.proxy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tuya.smart.camera.base.utils.DeviceInfoUtils;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.homearmed.camera.proxy.bean.HomeSecurityMutilCamera;

import java.io.File;

/**
 * The video cell of a camera in the security page's camera list (a view of the list item's
 * layout): the camera set on it is connected over P2P (prepare) and its live video shown (play);
 * release ends the video and the link, onStop frees the link. Its cover is a frame of the playing
 * video saved as "<files>/Camera/<devId>.png".
 */
public class HomeSecurityMultiCameraVideoView extends FrameLayout {
    private HomeSecurityMutilCamera camera;
    private ITuyaSmartCameraP2P<Object> cameraP2P;
    /**
     * Written from the P2P callbacks and read by isPlaying and getCoverPath; it stays false until
     * both connect and preview succeed.
     */
    private boolean playing;

    public HomeSecurityMultiCameraVideoView(Context context) {
        super(context);
    }

    public HomeSecurityMultiCameraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(HomeSecurityMutilCamera camera) {
        this.camera = camera;
    }

    /** Opens the P2P link to the camera set. */
    public void prepare() {
        // setCamera must have been called, since the device comes from camera.
        String devId = camera.getDeviceBean().getDevId();
        cameraP2P = TuyaSmartCameraP2PFactory.createCameraP2P(DeviceInfoUtils.getSdkProvider(camera.getDeviceBean()), devId);
        cameraP2P.generateCameraView(this);
    }

    /** Connects, then shows the live video. */
    public void play() {
        // The callbacks use this local copy, so they still reach the same object even if onStop
        // later clears the field.
        final ITuyaSmartCameraP2P<Object> p2p = cameraP2P;
        p2p.connect(camera.getDeviceBean().getDevId(), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Preview starts only after the connection succeeds; a failure at either step
                // leaves playing false.
                p2p.startPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playing = true;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        playing = false;
                    }
                });
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                playing = false;
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    /** A frame of the device's playing video saved as its cover; null when it is not playing. */
    public String getCoverPath(String devId) {
        // Returns null unless video is playing and devId names this cell's own camera, so asking a
        // cell for another device's cover gives null; devId must not be null.
        if (!playing || camera == null || !devId.equals(camera.getDeviceBean().getDevId())) {
            return null;
        }
        File folder = new File(getContext().getFilesDir(), "Camera");
        // Creates the Camera folder if it is missing; for example, devId abc gives
        // <files>/Camera/abc.png.
        folder.mkdirs();
        cameraP2P.snapshotSilence(folder.getAbsolutePath(), devId + ".png");
        File cover = new File(folder, devId + ".png");
        // The path is returned only if the file exists right after the snapshot call; otherwise
        // the result is null.
        return cover.exists() ? cover.getAbsolutePath() : null;
    }

    /** Ends the video and the link. */
    public void release() {
        // Cleared first, so getCoverPath returns null at once. The stop and disconnect calls pass
        // no callback, so their outcome is not observed.
        playing = false;
        if (cameraP2P != null) {
            cameraP2P.stopPreview(null);
            cameraP2P.disconnect(null);
        }
    }

    /** Frees the link. */
    public void onStop() {
        if (cameraP2P != null) {
            cameraP2P.destroyP2P();
            // Nulled so that release and onStop do nothing on a second call; a new prepare is
            // needed before play.
            cameraP2P = null;
        }
    }
}

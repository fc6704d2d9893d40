/*
 * Holds one grid cell's camera state: the device bean, channel, sort order and the focused,
 * preview, recording and mute flags. The P2P link and the device manager are each created lazily
 * on first need and only while a device bean is set, so an empty cell gets neither and its actions
 * do nothing. Pan/tilt and zoom calls check support before acting. deinit, disconnect and
 * destroyCamera step down from stopping the video to closing the link and finally dropping it.
 */
package com.tuya.smart.ipc.camera.multipanel.bean;

import com.tuya.smart.camera.base.utils.DeviceInfoUtils;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.CameraDeviceManager;
import unnamed.CameraView;
import unnamed.ZoomMode;

/**
 * One cell of the multi-camera grid: a camera of the home (or an empty cell that pads the grid to
 * whole pages of four), its P2P link, its data points (pan/tilt, zoom) and what the grid shows of
 * it (focused, previewing, recording, mute). Cells sort by their display order.
 */
public class MutilCamera implements Comparable<MutilCamera> {
    private DeviceBean deviceBean;
    private int channelId;
    /**
     * Sort key for compareTo; copied from the device bean when one is set, or set directly through
     * setDesplayOrder.
     */
    private int displayOrder;
    private boolean focused;
    private boolean preview;
    private boolean recording;
    /**
     * Starts at 1 until setMuteValue changes it; being a boxed Integer, it can also be set to
     * null.
     */
    private Integer muteValue = 1;
    private ITuyaSmartCameraP2P<Object> cameraP2P;
    private CameraDeviceManager deviceManager;

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
        if (deviceBean != null) {
            // A null bean leaves the previous display order in place.
            displayOrder = deviceBean.getDisplayOrder();
        }
    }

    /** The camera's device id; null for an empty cell. */
    public String getDevId() {
        return deviceBean == null ? null : deviceBean.getDevId();
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDesplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /** Whether the cell's video is showing. */
    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public Integer getMuteValue() {
        return muteValue;
    }

    public void setMuteValue(Integer muteValue) {
        this.muteValue = muteValue;
    }

    /** The camera's P2P link, made on first use; null for an empty cell. */
    public ITuyaSmartCameraP2P<Object> getCameraP2P() {
        // Created once and then reused; destroyCamera clears it, so the next call builds a new
        // link.
        if (cameraP2P == null && deviceBean != null) {
            cameraP2P = TuyaSmartCameraP2PFactory.createCameraP2P(DeviceInfoUtils.getSdkProvider(deviceBean), getDevId());
        }
        return cameraP2P;
    }

    private CameraDeviceManager deviceManager() {
        // Built with a null second argument and, like the link, at most once while it stays set.
        if (deviceManager == null && deviceBean != null) {
            deviceManager = new CameraDeviceManager(getDevId(), (Object) null);
        }
        return deviceManager;
    }

    public boolean isSupportPTZ() {
        // Without a device bean there is no manager, so support reads as false and every pan/tilt
        // call below is skipped.
        return deviceManager() != null && deviceManager().ak();
    }

    public boolean isSupportFocus() {
        return deviceManager() != null && deviceManager().isZoomSupported();
    }

    public void startPtz(CameraView direction) {
        // Unsupported or empty cells ignore the move, so callers need no checks of their own.
        if (isSupportPTZ()) {
            deviceManager().a(direction);
        }
    }

    public void stopPtz() {
        if (isSupportPTZ()) {
            deviceManager().c();
        }
    }

    public void setFocus(ZoomMode mode) {
        if (isSupportFocus()) {
            deviceManager().a(mode);
        }
    }

    public void stopFocus() {
        if (isSupportFocus()) {
            deviceManager().stopZoom();
        }
    }

    /** Ends what the camera was doing for the grid when it loses the focus: talk and moving. */
    public void resetOperation() {
        // Reads the field instead of getCameraP2P, so a cell whose link was never made is left
        // alone rather than getting a new link just to stop it.
        if (cameraP2P != null && cameraP2P.isTalking()) {
            cameraP2P.stopAudioTalk(null);
        }
        stopPtz();
    }

    /** Stops the cell's video (its page is left). */
    public void deinit() {
        // Stops the video but keeps the link; the preview flag is cleared even when no link
        // exists.
        if (cameraP2P != null) {
            cameraP2P.stopPreview(null);
        }
        preview = false;
    }

    public void disconnect(OperationDelegateCallBack callBack) {
        // Closes the link with the caller's callback; with no link the callback is never called
        // and only the preview flag is cleared.
        if (cameraP2P != null) {
            cameraP2P.disconnect(callBack);
        }
        preview = false;
    }

    public void destroyCamera() {
        if (cameraP2P != null) {
            cameraP2P.destroyP2P();
            // Nulling lets getCameraP2P create a fresh link if the cell is used again.
            cameraP2P = null;
        }
    }

    @Override
    public int compareTo(MutilCamera other) {
        // Integer.compare avoids the overflow a subtraction could hit with extreme orders; lower
        // orders sort first, and two cells with the same order compare equal.
        return Integer.compare(displayOrder, other.displayOrder);
    }
}

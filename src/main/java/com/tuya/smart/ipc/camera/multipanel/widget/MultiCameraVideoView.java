package com.tuya.smart.ipc.camera.multipanel.widget;

import com.tuya.smart.ipc.camera.multipanel.bean.MutilCamera;

public class MultiCameraVideoView {
    private MutilCamera camera;
    private int backgroundResource;

    public void setCamera(MutilCamera p0) {
        this.camera = p0;
    }

    public void setBackgroundResource(int p0) {
        this.backgroundResource = p0;
    }

    public void onAttached() {
        throw new UnsupportedOperationException("MultiCameraVideoView.onAttached");
    }

    public void onDetached() {
        throw new UnsupportedOperationException("MultiCameraVideoView.onDetached");
    }

    public void fetchData() {
        throw new UnsupportedOperationException("MultiCameraVideoView.fetchData");
    }

    public void updateSleepStatus() {
        throw new UnsupportedOperationException("MultiCameraVideoView.updateSleepStatus");
    }

    public void enableSleep() {
        throw new UnsupportedOperationException("MultiCameraVideoView.enableSleep");
    }
}

package com.tuya.smart.ipc.camera.multipanel.widget;

import com.tuya.smart.ipc.camera.multipanel.bean.MutilCamera;

public class MultiCameraVideoView extends android.widget.FrameLayout {

    public MultiCameraVideoView(android.content.Context context) {
        super(context);
    }

    public MultiCameraVideoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    private MutilCamera camera;

    public void setCamera(MutilCamera p0) {
        this.camera = p0;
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

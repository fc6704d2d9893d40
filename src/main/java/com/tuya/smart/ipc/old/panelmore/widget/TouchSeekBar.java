package com.tuya.smart.ipc.old.panelmore.widget;

public class TouchSeekBar {
    private int progress;

    public void setProgress(int p0) {
        this.progress = p0;
    }
}

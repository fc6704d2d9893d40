package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row holding a seek bar at a progress.
 */
public class SeekBarItem extends NormaItem {

    private int progress;

    public SeekBarItem(String id, int progress) {
        this.id = id;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}

package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A titled seek bar row with its range and step.
 */
public class SeekBarWithTitleItem extends NormaItem {

    private int progress;
    private int max = 100;
    private int min;
    private int step = 1;

    public SeekBarWithTitleItem(String id, String title, int progress) {
        this.id = id;
        this.title = title;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}

/*
 * A plain holder with no range check; progress reads 0 until set, and nothing here caps it at 100.
 */
package com.tuya.smart.panel.newota.bean;

/**
 * A firmware upgrade's progress in percent, as the cloud reports it.
 */
public class OTAProgressBean {
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

/*
 * Keeps a target and a sum set by callers; neither is read here.
 */
package com.tuya.smart.camera.uiview.view;

public class ProgressLine {
    private int target;
    private int sum;

    public void setTarget(int p0) {
        this.target = p0;
    }

    public void setSum(int p0) {
        this.sum = p0;
    }
}

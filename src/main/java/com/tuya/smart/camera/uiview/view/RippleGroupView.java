package com.tuya.smart.camera.uiview.view;

public class RippleGroupView {
    private int visibility;

    public void setVisibility(int p0) {
        this.visibility = p0;
    }

    public void showMonidicator() {
        throw new UnsupportedOperationException("RippleGroupView.showMonidicator");
    }

    public void dismissMonidicator() {
        throw new UnsupportedOperationException("RippleGroupView.dismissMonidicator");
    }

    public void clearWaveAnimation() {
        throw new UnsupportedOperationException("RippleGroupView.clearWaveAnimation");
    }

    public void showWaveAnimation() {
        throw new UnsupportedOperationException("RippleGroupView.showWaveAnimation");
    }
}

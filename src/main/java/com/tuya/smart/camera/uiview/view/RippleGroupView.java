package com.tuya.smart.camera.uiview.view;

public class RippleGroupView extends android.widget.FrameLayout {

    public RippleGroupView(android.content.Context context) {
        super(context);
    }

    public RippleGroupView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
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

package com.tuya.reactnativesweeper.view.visionmap;

public interface CurrentPointListener {
    void onCurrentPoint(android.graphics.PointF p0);
}

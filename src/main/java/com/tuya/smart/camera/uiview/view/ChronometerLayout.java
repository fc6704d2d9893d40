package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.LinearLayout;

/**
 * The recording timer over a camera's video: shown and counting from zero while the video is
 * recorded to the phone, hidden when the recording stops.
 */
public class ChronometerLayout extends LinearLayout {
    private Chronometer chronometer;

    public ChronometerLayout(Context context) {
        super(context);
        init(context);
    }

    public ChronometerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        chronometer = new Chronometer(context);
        addView(chronometer);
        setVisibility(GONE);
    }

    public void startRecordRefresh(Context context) {
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        setVisibility(VISIBLE);
    }

    public void stopRecordRefresh() {
        chronometer.stop();
        setVisibility(GONE);
    }
}

package com.tuya.smart.camera.uiview.view;

import android.content.Context;

public class ChronometerLayout extends android.widget.LinearLayout {

    public ChronometerLayout(android.content.Context context) {
        super(context);
    }

    public ChronometerLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }


    public void startRecordRefresh(Context p0) {
        throw new UnsupportedOperationException("ChronometerLayout.startRecordRefresh");
    }

    public void stopRecordRefresh() {
        throw new UnsupportedOperationException("ChronometerLayout.stopRecordRefresh");
    }
}

package com.tuya.smart.camera.uiview.view;

import android.content.Context;

public class ChronometerLayout {

    public void startRecordRefresh(Context p0) {
        throw new UnsupportedOperationException("ChronometerLayout.startRecordRefresh");
    }

    public void stopRecordRefresh() {
        throw new UnsupportedOperationException("ChronometerLayout.stopRecordRefresh");
    }
}

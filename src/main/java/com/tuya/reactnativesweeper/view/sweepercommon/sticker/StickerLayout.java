package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

public class StickerLayout {
    private android.graphics.PointF currentPoint;

    public void setCurrentPoint(android.graphics.PointF currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void applyResetMatrix(android.graphics.Matrix p0) {
         // TODO
    }
}

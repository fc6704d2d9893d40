package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

public abstract class StickerLayout {
    private android.graphics.PointF currentPoint;

    public void setCurrentPoint(android.graphics.PointF currentPoint) {
        this.currentPoint = currentPoint;
    }

    public abstract void applyResetMatrix(android.graphics.Matrix p0);
}

package com.tuya.reactnativesweeper.view.sweepercommon;

public abstract class ScaleLayout {
    private float initScale;
    private float maxScale;

    public abstract void addScaleView(com.tuya.reactnativesweeper.view.visionmap.VisionMapView p0);

    public abstract void addScaleView(com.tuya.reactnativesweeper.view.sweepercommon.sticker.StickerLayout p0);

    public abstract void addScaleView(com.tuya.reactnativesweeper.view.sweepercommon.virtualwall.VirtualWallLayout p0);

    public abstract void addScaleView(com.tuya.reactnativesweeper.view.sweepercommon.AppointView p0);

    public void setInitScale(float initScale) {
        this.initScale = initScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
}

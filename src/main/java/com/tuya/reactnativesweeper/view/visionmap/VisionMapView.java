package com.tuya.reactnativesweeper.view.visionmap;

public abstract class VisionMapView {
    private String preScale;
    private com.tuya.reactnativesweeper.view.visionmap.CurrentPointListener currentPointListener;
    private float radius;
    private java.util.List<com.tuya.reactnativesweeper.bean.PointInfo> globalData;
    private android.graphics.Path historyPath;
    private String historyColor;
    private float historyWidth;
    private float pathWidth;
    private java.util.List<com.tuya.reactnativesweeper.bean.PointInfo> pathList;
    private android.graphics.Bitmap currentIcon;
    private android.graphics.Bitmap pileIcon;
    private android.graphics.PointF pilePosition;
    private android.graphics.PointF initPointPosition;
    private android.graphics.Bitmap initPointIcon;

    public String getPreScale() {
        return preScale;
    }

    public abstract Object calculateInView(android.graphics.PointF p0);

    public abstract Object calculateXYInMap(android.graphics.PointF p0);

    public void setCurrentPointListener(com.tuya.reactnativesweeper.view.visionmap.CurrentPointListener currentPointListener) {
        this.currentPointListener = currentPointListener;
    }

    public abstract void getOutMatrix();

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setGlobalData(java.util.List<com.tuya.reactnativesweeper.bean.PointInfo> globalData) {
        this.globalData = globalData;
    }

    public void setHistoryPath(android.graphics.Path historyPath) {
        this.historyPath = historyPath;
    }

    public void setHistoryColor(String historyColor) {
        this.historyColor = historyColor;
    }

    public void setHistoryWidth(float historyWidth) {
        this.historyWidth = historyWidth;
    }

    public void setPathWidth(float pathWidth) {
        this.pathWidth = pathWidth;
    }

    public void setPathList(java.util.List<com.tuya.reactnativesweeper.bean.PointInfo> pathList) {
        this.pathList = pathList;
    }

    public void setCurrentIcon(android.graphics.Bitmap currentIcon) {
        this.currentIcon = currentIcon;
    }

    public void setPileIcon(android.graphics.Bitmap pileIcon) {
        this.pileIcon = pileIcon;
    }

    public void setPilePosition(android.graphics.PointF pilePosition) {
        this.pilePosition = pilePosition;
    }

    public void setInitPointPosition(android.graphics.PointF initPointPosition) {
        this.initPointPosition = initPointPosition;
    }

    public void setInitPointIcon(android.graphics.Bitmap initPointIcon) {
        this.initPointIcon = initPointIcon;
    }
}
